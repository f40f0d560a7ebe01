/*
 * Forwards each Singleton event to the chat room activity's back-press handling, ignoring the
 * event's value.
 */
package app.chatroom.rx

import app.errors.Singleton
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class ChatRoomBackHandler(
    val activity: ChatRoomActivity,
) : (Singleton) -> Unit {

    override fun invoke(event: Singleton) = activity.onBackPressed()
}
