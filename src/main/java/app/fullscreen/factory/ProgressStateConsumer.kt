/*
 * Drives the activity's progress UI from a BlockState: when toBlock is true, progress is shown
 * with the state's spec; otherwise progress is hidden.
 */
package app.fullscreen.factory

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity

class ProgressStateConsumer(private val activity: FullScreenImageActivity) : (BaseViewModel.BlockState) -> Unit {
    override fun invoke(state: BaseViewModel.BlockState) {
        if (state.toBlock) {
            activity.showProgress(state.spec)
        } else {
            activity.hideProgress()
        }
    }
}
