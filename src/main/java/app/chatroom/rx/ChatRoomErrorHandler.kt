/*
 * On any error, emits false to the view model's isLoading, ending the loading state.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

class ChatRoomErrorHandler(
    val model: ChatRoomViewModel,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) = model.isLoading.onNext(false)
}
