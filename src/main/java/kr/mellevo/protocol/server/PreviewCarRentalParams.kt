/*
 * Bundles an optional itinerary and billing with a required recommended-discount flag, sendable as
 * a Parcel or JSON.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PreviewCarRentalParams(
    val itinerary: Itinerary? = null,
    val billing: RentalBilling? = null,
    val useRecommendedDiscountOptions: Boolean,
) : Parcelable
