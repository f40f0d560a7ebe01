/*
 * A no-argument function object that builds a ChatRoomViewModel, typed as BaseViewModel for code
 * that takes factory lambdas.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

object ChatRoomViewModelCreator : () -> BaseViewModel {
    /**
     * Returns a new instance per call; reuse comes from ViewModelProvider.
     */
    override fun invoke(): BaseViewModel = ChatRoomViewModel()
}
