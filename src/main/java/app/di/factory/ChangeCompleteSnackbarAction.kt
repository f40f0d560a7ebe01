/*
 * Shows the activity's change-complete snackbar each time a ReservationsChangedSignal arrives. The
 * signal's contents are not read.
 */
package app.di.factory

import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel.ReservationsChangedSignal

class ChangeCompleteSnackbarAction(val activity: DatePickerActivity) : (ReservationsChangedSignal) -> Unit {
    override fun invoke(signal: ReservationsChangedSignal) {
        activity.showSnackBar(activity.getString(R.string.pairing_calendar_change_complete))
    }
}
