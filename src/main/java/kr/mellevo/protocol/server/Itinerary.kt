/*
 * Holds one itinerary entry: a required class ID and car rental option, plus an optional interval
 * and optional start and end locations that default to null when absent.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation
import proguard.annotation.KeepClassMembers

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class Itinerary(
        val classId: String,
        val interval: Interval? = null,
        val startPoint: RentalLocation? = null,
        val endPoint: RentalLocation? = null,
        val rentalOption: CarRentalOption
) : Parcelable
