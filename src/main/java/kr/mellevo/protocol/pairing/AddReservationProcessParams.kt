/*
 * Carries one optional ReservationProcessRequest, null by default, and can travel as a Parcelable
 * or be read and written as JSON.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@kotlinx.parcelize.Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class AddReservationProcessParams(
    val reservationProcess: ReservationProcessRequest? = null,
) : Parcelable
