/*
 * Data holder pairing an optional Reservation with an optional CheckInOutNotification, both
 * defaulting to null, usable with Moshi, kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import proguard.annotation.KeepClassMembers

import kotlinx.serialization.Serializable

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class CurrentReservation(
    val reservation: Reservation? = null,
    val checkInOutNotification: CheckInOutNotification? = null
) : Parcelable
