/*
 * Carries a car's id, name and number as one value that kotlinx serialization, Moshi and Android
 * parcels can handle.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CarCompact(
  val id: String,
  val name: String,
  val carNumber: String,
) : Parcelable
