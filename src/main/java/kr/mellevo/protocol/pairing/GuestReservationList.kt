/*
 * Holds a possibly absent list of guest reservation views that Moshi or kotlinx.serialization can
 * read and that Android can pass around as a Parcelable.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @KeepClassMembers @JsonClass(generateAdapter = true)
@Parcelize
data class GuestReservationList(
    val reservationViews: List<GuestReservationView>? = null,
) : Parcelable
