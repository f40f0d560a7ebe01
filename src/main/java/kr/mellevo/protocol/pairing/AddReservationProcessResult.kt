/*
 * Holds one optional ReservationProcess, null by default, and can be passed as a Parcelable or
 * converted to and from JSON.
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
data class AddReservationProcessResult(
    val reservationProcess: ReservationProcess? = null
) : Parcelable
