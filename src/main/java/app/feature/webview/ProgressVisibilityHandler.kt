/*
 * Turns a block state into progress UI: it shows progress with the state's spec or hides it.
 */
package app.feature.webview

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class ProgressVisibilityHandler(val view: WebViewFragment) : (BaseViewModel.BlockState) -> Unit {

    /**
     * Only the value true shows progress; every other value takes the else branch and hides it.
     */
    override fun invoke(status: BaseViewModel.BlockState) = when (status.toBlock) {
        true -> view.showProgress(status.spec)
        else -> view.hideProgress()
    }
}
