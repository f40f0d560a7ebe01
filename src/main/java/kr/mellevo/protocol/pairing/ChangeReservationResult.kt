/*
 * The reply to a reservation change: an optional ReservationChange, null by default, plus a
 * required guide message, parcelable and serializable through Moshi and kotlinx.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ChangeReservationResult(
    val reservationChange: ReservationChange? = null,
    val requestGuideMessage: String,
) : Parcelable
