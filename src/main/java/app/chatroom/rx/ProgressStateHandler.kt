/*
 * Shows the activity's progress indicator with the state's spec when the block state asks to
 * block, and hides it otherwise.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class ProgressStateHandler(private val activity: ChatRoomActivity) : (BaseViewModel.BlockState) -> Unit {
    override fun invoke(state: BaseViewModel.BlockState) {
        when {
            state.toBlock -> activity.showProgress(state.spec)
            else -> activity.hideProgress()
        }
    }
}
