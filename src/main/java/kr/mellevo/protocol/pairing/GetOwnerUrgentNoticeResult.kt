/*
 * Carries a required ReservationTopNoticeState and an optional ReservationTopNotice that defaults
 * to null, and can be written through Moshi JSON, kotlinx serialization or an Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
data class GetOwnerUrgentNoticeResult(
    val state: ReservationTopNoticeState,
    val reservationTopNotice: ReservationTopNotice? = null,
) : Parcelable
