/*
 * Click handler: loads WebUrls.CS_URL into the current WebView rather than starting another
 * screen.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Opens the customer service page in this web view.
 */
class CsNavHandler(private val activity: WebViewActivity) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        activity.binding.webView.loadUrl(WebUrls.CS_URL)
    }
}
