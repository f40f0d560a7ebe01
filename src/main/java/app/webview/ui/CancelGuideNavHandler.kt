/*
 * Click handler: loads WebUrls.CANCEL_GUIDE_URL into the activity's existing WebView, adding it to
 * that view's history.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Opens the cancellation guide page in this web view.
 */
class CancelGuideNavHandler(private val activity: WebViewActivity) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        activity.binding.webView.loadUrl(WebUrls.CANCEL_GUIDE_URL)
    }
}
