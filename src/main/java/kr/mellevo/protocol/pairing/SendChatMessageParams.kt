/*
 * Holds a chat message for a reservation together with its message kind, as a data class that can
 * be parcelled, serialized and read or written as JSON through a generated Moshi adapter.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SendChatMessageParams(
    val reservationId: String,
    val message: String,
    val type: MessageType
) : Parcelable {

    @KeepClassMembers
    enum class MessageType {
        /**
         * UNKNOWN_MESSAGE_TYPE is declared first, so its ordinal is zero.
         */
        @MemberAnnotation UNKNOWN_MESSAGE_TYPE,
        NORMAL_MESSAGE,
        RESERVATION_CHANGE_REQUEST_MESSAGE,
        RESERVATION_CHANGE_APPROVED_MESSAGE,
        RESERVATION_CHANGE_REJECTED_MESSAGE,
        RESERVATION_EXTENSION_REQUEST_MESSAGE,
        RESERVATION_EXTENSION_APPROVED_MESSAGE,
        RESERVATION_EXTENSION_REJECTED_MESSAGE,
        REQUESTED_RESERVATION_CANCEL_MESSAGE,
        APPROVED_RESERVATION_CANCEL_MESSAGE
    }

}
