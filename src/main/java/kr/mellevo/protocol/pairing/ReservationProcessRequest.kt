/*
 * Holds a reservation id, a process type and optional meet-owner and car-report payloads that
 * default to null, and can be parcelled, serialized or converted to JSON.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class ReservationProcessRequest(
    val reservationId: String,
    val type: ReservationProcess.Type,
    val meetOwner: MeetOwnerRequest? = null,
    val carReport: CarReportRequest? = null
) : Parcelable
