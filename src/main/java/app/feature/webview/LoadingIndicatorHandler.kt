/*
 * Shows or hides the fragment's loading bar from a WebViewClient loading status, and resets the
 * bar's progress to zero in both cases.
 */
package app.feature.webview

import app.binding.setVisible
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

class LoadingIndicatorHandler(val view: WebViewFragment) : (WebViewClient.LoadingStatus) -> Unit {

    override fun invoke(status: WebViewClient.LoadingStatus) {
        // Progress is set to zero before the bar is shown, so a new load does not start from the
        // previous load's value.
        if (status.isLoading) {
            with(view.binding.loading) {
                progress = 0f
                setVisible(true)
            }
        } else {
            view.binding.loading.setVisible(false)
            with(view.binding.loading) {
                progress = 0f
            }
        }
    }

}
