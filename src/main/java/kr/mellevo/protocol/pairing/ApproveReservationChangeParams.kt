/*
 * Holds the one identifier sent to approve a reservation change, in a form that Moshi, kotlinx
 * serialization and Android parcels can all carry.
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
data class ApproveReservationChangeParams(val reservationChangeId: String) : Parcelable
