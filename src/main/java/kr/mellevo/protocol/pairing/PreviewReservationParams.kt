package kr.mellevo.protocol.pairing

import android.os.Parcelable
import g.l.a.JsonClass
import kotlinx.android.parcel.Parcelize
import l.b.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Both fields default to null; an empty JSON object still deserializes.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class PreviewReservationParams(
    val itinerary: Itinerary? = null,

    val billing: ReservationBilling? = null,

) : Parcelable
