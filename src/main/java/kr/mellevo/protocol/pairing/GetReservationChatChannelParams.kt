/*
 * Request body carrying an optional reservation id and channel id; either may be left out and then
 * defaults to null when built or parsed.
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
data class GetReservationChatChannelParams(
  val reservationId: String? = null,
  val channelId: String? = null
) : Parcelable
