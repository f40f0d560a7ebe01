/*
 * The loading relay is a StateRelay starting at LoadingStatus(false), so it keeps only the newest
 * status and replays it to new subscribers.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

/**
 * Pushes each WebView loading status into the view model, which LoadingStatusHandler shows.
 */
class LoadingStatusHandler2(private val activity: WebViewActivity) : (WebViewClient.LoadingStatus) -> Unit {
    override fun invoke(status: WebViewClient.LoadingStatus) {
        activity.viewModel.loading.onNext(status)
    }
}
