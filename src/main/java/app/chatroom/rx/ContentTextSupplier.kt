/*
 * Maps a Unit event to the text in a sent text message's content view, read fresh on each apply
 * call rather than at construction.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class ContentTextSupplier(private val holder: ChatRoomActivity.SentTextHolder) : Function<Unit, CharSequence> {
    override fun apply(it: Unit): CharSequence = holder.binding.contentText.text
}
