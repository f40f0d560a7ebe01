/*
 * Reads the current text of a received-text row's content view, ignoring its Unit input, so an
 * event stream can be mapped to that text.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class ContentTextReader(private val viewHolder: ChatRoomActivity.ReceivedTextHolder) : Function<Unit, CharSequence> {
    override fun apply(it: Unit): CharSequence {
        return viewHolder.binding.contentText.text
    }
}
