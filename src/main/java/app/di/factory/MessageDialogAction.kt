/*
 * Shows a message in a styled alert whose confirm button only closes it.
 */
package app.di.factory

import app.permissions.StyledAlertDialog
import app.relay.onNextIrrelevant
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class MessageDialogAction(val activity: DatePickerActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        StyledAlertDialog(activity.context, R.style.PairingAlertDialogTheme)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener {
                    // Any dismissal, whether by confirm or otherwise, emits on forceRefresh.
                    activity.viewModel.forceRefresh.onNextIrrelevant()
                }
                .show()
    }
}
