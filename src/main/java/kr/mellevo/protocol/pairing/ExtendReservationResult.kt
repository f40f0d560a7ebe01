/*
 * Holds an optional ReservationChange that defaults to null and a required guide message string,
 * usable with Moshi, kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ExtendReservationResult(
    val reservationChange: ReservationChange? = null,
    val requestGuideMessage: String
) : Parcelable
