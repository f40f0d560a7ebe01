/*
 * Hides the chat room's progress indicator when run, so it can be passed wherever RxJava expects
 * an Action.
 */
package app.chatroom.rx

import io.reactivex.functions.Action
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class HideProgressAction(private val activity: ChatRoomActivity) : Action {
    override fun run() = activity.hideProgress()
}
