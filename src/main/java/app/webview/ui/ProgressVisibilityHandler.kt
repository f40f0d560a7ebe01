/*
 * Maps each BlockState to progress visibility on the activity.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

class ProgressVisibilityHandler(private val activity: WebViewActivity) : Function1<BaseViewModel.BlockState, Unit> {

    override fun invoke(state: BaseViewModel.BlockState) {
        // toBlock true shows progress using the state's spec; every other value hides it, so each
        // state fully decides the indicator.
        when (state.toBlock) {
            true -> activity.showProgress(state.spec)
            else -> activity.hideProgress()
        }
    }

}
