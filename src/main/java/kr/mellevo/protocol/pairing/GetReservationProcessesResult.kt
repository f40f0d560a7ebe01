/*
 * Holds an optional list of reservation processes, usable as a Parcelable, with kotlinx
 * serialization and through a generated Moshi adapter.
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
data class GetReservationProcessesResult(
    val reservationProcesses: List<ReservationProcess>? = null
) : Parcelable
