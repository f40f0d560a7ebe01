/*
 * Data holder with two optional parts that default to null and one required guide message, usable
 * with Moshi, kotlinx.serialization and Android parcels.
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
data class CreateReservationResult(
    val reservation: Reservation? = null,
    val reservationChange: ReservationChange? = null,
    val requestGuideMessage: String
) : Parcelable
