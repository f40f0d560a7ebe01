/*
 * Forwards each WebViewClient loading status, unchanged, into the loading stream of the fragment's
 * view model.
 */
package app.feature.webview

import kr.mellevo.pairing.owner.feature.webview.WebViewClient

class LoadingStatusForwarder(val view: WebViewFragment) : (WebViewClient.LoadingStatus) -> Unit {

    override fun invoke(status: WebViewClient.LoadingStatus) {
        view.viewModel.loading.onNext(status)
    }
}
