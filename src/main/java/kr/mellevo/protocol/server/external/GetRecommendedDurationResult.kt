/*
 * Holds a recommended duration and a total distance as Long values, with a DistanceCalculator enum
 * value, and is marked for Moshi JSON, Parcelable and kotlinx serialization.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class GetRecommendedDurationResult(
    val recommendedDuration: Long,
    val totalDistance: Long,
    val distanceCalculator: DistanceCalculator,
) : Parcelable {
    @KeepClassMembers
    enum class DistanceCalculator {
        /**
         * Only UNKNOWN carries MemberAnnotation.
         */
        @MemberAnnotation UNKNOWN,

        TMAP,

        NAVER,
    }
}
