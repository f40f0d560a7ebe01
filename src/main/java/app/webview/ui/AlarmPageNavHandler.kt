/*
 * Click handler: loads WebUrls.ALARM_MY_PAGE_URL into the activity's existing WebView; the Unit
 * argument carries nothing.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Opens the alarm page in this web view.
 */
class AlarmPageNavHandler(private val activity: WebViewActivity) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        activity.binding.webView.loadUrl(WebUrls.ALARM_MY_PAGE_URL)
    }
}
