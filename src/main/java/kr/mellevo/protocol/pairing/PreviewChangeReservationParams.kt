/*
 * Holds a required reservation id and an optional itinerary, defaulting to null, for Moshi,
 * kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class PreviewChangeReservationParams(
    val itinerary: Itinerary? = null,
    val reservationId: String,
) : Parcelable
