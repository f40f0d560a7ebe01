/*
 * Request parameters for fetching reservation chat channels; limit, nextToken and the list of
 * reservation states are optional and default to null, while order has no default and must always
 * be given.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetReservationChatChannelsParams(
    val limit: Int32Value? = null,
    val nextToken: StringValue? = null,
    val order: ChannelOrderType,
    val states: List<Reservation.State>? = null,
) : Parcelable
