/*
 * Carries a required radius plus interval, center and carClassIds that default to null, and is
 * annotated for Moshi adapter generation, Parcelable and kotlinx serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
@Serializable
data class GetMarkersParams(
    val interval: Interval? = null,
    val center: Location? = null,
    val radius: Double,
    val carClassIds: List<String>? = null,
) : Parcelable
