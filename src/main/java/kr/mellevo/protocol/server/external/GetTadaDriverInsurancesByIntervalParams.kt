/*
 * Request parameters for looking up a driver's insurances over an interval. Both fields are
 * optional and default to null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
public data class GetTadaDriverInsurancesByIntervalParams(
  val driverId: DriverId? = null,
  val interval: Interval? = null,
) : Parcelable
