/*
 * inject must run before any injected member of the activity is read.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Built by ViewComponent plus a WebViewModule, and injects into a WebViewActivity.
 */
interface WebViewInjector {

    fun inject(target: WebViewActivity)
}
