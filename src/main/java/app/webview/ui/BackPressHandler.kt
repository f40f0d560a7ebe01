/*
 * Delegates to onBackPressed instead of touching the WebView, so the toolbar button and system
 * back share one path.
 */
package app.webview.ui

import app.errors.Irrelevant
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * The toolbar's back button goes back in the page history first, like the system back key.
 */
class BackPressHandler(private val activity: WebViewActivity) : (Irrelevant) -> Unit {
    override fun invoke(click: Irrelevant) {
        activity.onBackPressed()
    }
}
