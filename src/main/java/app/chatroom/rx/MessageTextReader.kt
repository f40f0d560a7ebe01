/*
 * Reads the send input field's current contents as a String, ignoring its Unit input, so a send
 * event maps to the typed text.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class MessageTextReader(private val activity: ChatRoomActivity) : Function<Unit, String> {
    override fun apply(it: Unit): String = activity.binding.sendEdit.text.toString()
}
