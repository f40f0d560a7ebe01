/*
 * Pushes the page's optional callback string into the @Save callbackUri relay; an empty Optional
 * replaces any stored callback.
 */
package app.webview.ui

import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Keeps the page's callback in the view model; onResume runs it.
 */
class CallbackUriHandler(private val activity: WebViewActivity) : (Optional<String>) -> Unit {
    override fun invoke(optional: Optional<String>) {
        activity.viewModel.callbackUri.onNext(optional)
    }
}
