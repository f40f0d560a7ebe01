/*
 * Pushes each callback URI optional, whether defined or empty, into the callbackUri stream of the
 * fragment's view model.
 */
package app.feature.webview

import kr.mellevo.lib.common.Optional

class CallbackUriForwarder(val view: WebViewFragment) : (Optional<String>) -> Unit {

    override fun invoke(optional: Optional<String>) {
        view.viewModel.callbackUri.onNext(optional)
    }

}
