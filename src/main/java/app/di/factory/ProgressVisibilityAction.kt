/*
 * Drives the progress indicator from a BlockState: a true toBlock shows progress with the state's
 * spec, and false hides it.
 */
package app.di.factory

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel.BlockState
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ProgressVisibilityAction(val activity: DatePickerActivity) : (BlockState) -> Unit {
    override fun invoke(blockSignal: BlockState) {
        if (blockSignal.toBlock) {
            activity.showProgress(blockSignal.spec)
        } else {
            activity.hideProgress()
        }
    }
}
