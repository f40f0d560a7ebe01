/*
 * Request parameters that name a car class by its required id, with an optional rental interval,
 * interest interval, location and rental options; instances can be parcelled on Android and
 * serialized through Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class GetCarClassParams(
    val interval: Interval? = null,
    val interestInterval: Interval? = null,
    val location: RentalLocation? = null,
    val rentalOptions: List<CarRentalOption>? = null,
    val carClassId: String
) : Parcelable
