/*
 * Turns an optional chat channel into a guest name string, falling back to a localized
 * placeholder.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.protocol.pairing.ReservationChatChannel

internal class GuestNameMapper(val activity: ChatRoomActivity) : Function<Optional<ReservationChatChannel>, String> {
    override fun apply(channel: Optional<ReservationChatChannel>): String {
        // An empty channel or a null name reaches getOrElse and yields the placeholder; getString
        // runs on every call, even when a name exists.
        return Optional(channel.getOrNull()?.let(GuestNameExtractor)).getOrElse(activity.getString(R.string.aos_only_string_no_guest_name))
    }
}
