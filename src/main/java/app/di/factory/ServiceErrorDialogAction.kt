/*
 * Shows the common service error alert when an EmptyResultSignal arrives. Dismissing it in any
 * way, including the confirm button, finishes the hosting activity, so the date picker cannot
 * continue without data.
 */
package app.di.factory

import app.permissions.StyledAlertDialog
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel.EmptyResultSignal

class ServiceErrorDialogAction(val activity: DatePickerActivity) : (EmptyResultSignal) -> Unit {
    override fun invoke(signal: EmptyResultSignal) {
        StyledAlertDialog(activity.context, R.style.PairingAlertDialogTheme)
                .setMessage(R.string.alert_common_service_error)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener { activity.activity.finish() }
                .show()
    }
}
