/*
 * Loads a url and header map into the WebView, always through WebUrls.toRedirectUrl, then logs the
 * url.
 */
package app.webview.ui

import app.logging.logDebug
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

class RedirectLoadHandler(private val activity: WebViewActivity) : (Pair<String, Map<String, String>>) -> Unit {
    override fun invoke(pair: Pair<String, Map<String, String>>) {
        val (url, headers) = pair
        // An empty map takes the one-argument loadUrl, so no extra headers are attached.
        if (headers.isEmpty())
            activity.binding.webView.loadUrl(WebUrls.toRedirectUrl(url))
        else {
            activity.binding.webView.loadUrl(WebUrls.toRedirectUrl(url), headers)
            // Header values are never logged because they may hold a token.
            "authToken: [hidden]".logDebug(activity)
        }
        "url: $url".logDebug(activity)
    }
}
