/*
 * Carries an error message plus an optional recommended interval that defaults to null. It can be
 * serialized by kotlinx.serialization or a generated Moshi adapter, and passed around as an
 * Android Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class CarClassError(

  @SerialName("recommendedInterval")
  val recommendedInterval: Interval? = null,

  @SerialName("message")
  val message: String

) : Parcelable
