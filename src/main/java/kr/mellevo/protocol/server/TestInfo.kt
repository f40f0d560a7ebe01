/*
 * Carries a car id, a distance and an optional recommended interval, serializable through Moshi,
 * kotlinx.serialization or Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class TestInfo(
    val carId: String,
    val distance: Int,
    val recommendedInterval: RecommendedInterval? = null
) : Parcelable
