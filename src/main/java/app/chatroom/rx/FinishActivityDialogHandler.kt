/*
 * Reacts to a FinishActivitySignal by showing an alert with the signal's message, then closes the
 * screen once the alert is gone.
 */
package app.chatroom.rx

import app.permissions.StyledAlertDialog
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel
import kr.mellevo.pairing.owner.R

internal class FinishActivityDialogHandler(private val activity: ChatRoomActivity) : (ChatRoomViewModel.FinishActivitySignal) -> Unit {
    override fun invoke(signal: ChatRoomViewModel.FinishActivitySignal) {
        StyledAlertDialog(activity.context, R.style.MellevoAlertDialogTheme)
            .setTitle(R.string.alert_title_oh)
            .setMessage(signal.message)
            .setPositiveButton(R.string.confirm, null)
            .setOnDismissListener { this.activity.activity.finish() }
            .show()
    }
}
