/*
 * Carries the result of approving a reservation change: an optional ReservationChange that
 * defaults to null, which Moshi, kotlinx serialization and parcels can carry.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ApproveReservationChangeResult(val reservationChange: ReservationChange? = null) : Parcelable
