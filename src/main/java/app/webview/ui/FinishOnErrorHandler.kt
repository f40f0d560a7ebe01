/*
 * Ignores the Throwable and finishes the activity plainly; nothing is shown or logged here.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Closes the screen when the page cannot be loaded.
 */
class FinishOnErrorHandler(private val activity: WebViewActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.finish()
    }
}
