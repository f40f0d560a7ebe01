/*
 * Forwards an EmptySignal to the activity's onBackPressed, so a view-model signal takes the same
 * path as the back key.
 */
package app.di.factory

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel.EmptySignal
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class DatePickerBackPressedAction(val activity: DatePickerActivity) : (EmptySignal) -> Unit {
    override fun invoke(signal: EmptySignal) {
        activity.onBackPressed()
    }
}
