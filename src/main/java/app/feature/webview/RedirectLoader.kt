/*
 * Loads a URL, wrapped by WebUrls.toRedirectUrl, into the fragment's WebView. It sends extra
 * headers only when the map has entries, and logs the header case without printing the headers.
 */
package app.feature.webview

import app.logging.logDebug
import app.webview.ui.WebUrls

class RedirectLoader(val view: WebViewFragment) : (Pair<String, Map<String, String>>) -> Unit {

    override fun invoke(pair: Pair<String, Map<String, String>>) {
        val (url, headers) = pair
        // Clearing history first drops earlier pages from the WebView's back list before the new
        // load starts.
        view.binding.webView.clearHistory()
        if (headers.isEmpty())
            view.binding.webView.loadUrl(WebUrls.toRedirectUrl(url))
        else {
            view.binding.webView.loadUrl(WebUrls.toRedirectUrl(url), headers)
            "authToken: [hidden]".logDebug(view)
        }
        "url: $url".logDebug(view)
    }

}
