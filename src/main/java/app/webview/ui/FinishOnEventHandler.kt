/*
 * Closes through finishWithTransition, unlike the plain finish of FinishOnErrorHandler; the event
 * carries no data.
 */
package app.webview.ui

import app.errors.Irrelevant
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * The page asked to close (mellevo-internal://close).
 */
class FinishOnEventHandler(private val activity: WebViewActivity) : (Irrelevant) -> Unit {
    override fun invoke(event: Irrelevant) {
        activity.finishWithTransition().asScene()
    }
}
