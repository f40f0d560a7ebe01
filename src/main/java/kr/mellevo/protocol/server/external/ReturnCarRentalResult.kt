/*
 * Wraps one optional CarRental, null by default, so kotlinx serialization, a Moshi generated
 * adapter and Android parceling can all carry it.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ReturnCarRentalResult(
  val carRental: CarRental? = null
): Parcelable
