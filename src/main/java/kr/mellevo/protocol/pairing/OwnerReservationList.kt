/*
 * Parcelable, serializable wrapper around an optional list of owner reservation views, with a
 * Moshi adapter and defaulting to null.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class OwnerReservationList(val reservationViews: List<OwnerReservationView>? = null) : Parcelable
