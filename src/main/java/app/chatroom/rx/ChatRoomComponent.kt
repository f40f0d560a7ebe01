/*
 * Turns a ChatRoomModule into an activity injector, and separately injects dependencies into
 * ChatRoomViewModel instances.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

interface ChatRoomComponent {
    fun plus(module: ChatRoomModule): ChatRoomActivityInjector

    fun inject(model: ChatRoomViewModel)
}
