/*
 * Holds one optional reservation, usable as a Parcelable, with kotlinx serialization and through a
 * generated Moshi adapter.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetReservationResult(
    val reservation: Reservation? = null
) : Parcelable
