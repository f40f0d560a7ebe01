/*
 * Holds the request for creating a reservation: an optional itinerary and billing, both defaulting
 * to null, and a required request message.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * One class carries four serialization annotations, so kotlinx, Moshi and Parcelable all handle
 * it.
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CreateReservationParams(
    val itinerary: Itinerary? = null,
    val billing: ReservationBilling? = null,
    val requestMessage: String
) : Parcelable
