/*
 * Immutable, optional itinerary and billing pair that can be parcelled across Android components
 * and serialized to JSON through Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class PreviewReservationParams(
    val itinerary: Itinerary? = null,

    val billing: ReservationBilling? = null,

) : Parcelable
