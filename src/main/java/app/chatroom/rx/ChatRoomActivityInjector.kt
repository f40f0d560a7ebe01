/*
 * Contract for supplying a ChatRoomActivity with its dependencies through a single inject call.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

interface ChatRoomActivityInjector {
    fun inject(activity: ChatRoomActivity)
}
