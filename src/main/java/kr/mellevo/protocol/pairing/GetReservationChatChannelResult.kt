/*
 * Result wrapper holding an optional reservation chat channel, defaulting to null, usable with
 * Moshi, kotlinx serialization and Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetReservationChatChannelResult(
    val channel: ReservationChatChannel? = null,
) : Parcelable
