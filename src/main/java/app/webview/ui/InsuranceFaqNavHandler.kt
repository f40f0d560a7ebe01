/*
 * Click handler: loads WebUrls.INSURANCE_PRODUCT_FAQ_URL into the activity's existing WebView.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Opens the insurance product FAQ page in this web view.
 */
class InsuranceFaqNavHandler(private val activity: WebViewActivity) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        activity.binding.webView.loadUrl(WebUrls.INSURANCE_PRODUCT_FAQ_URL)
    }
}
