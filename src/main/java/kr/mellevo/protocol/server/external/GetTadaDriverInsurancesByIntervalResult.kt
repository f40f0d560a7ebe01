/*
 * Response that carries the list of driver insurances for the interval query. The list is optional
 * and defaults to null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
public data class GetTadaDriverInsurancesByIntervalResult(
  val driverInsurances: List<TadaDriverInsurance>? = null,
) : Parcelable
