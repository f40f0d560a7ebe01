/*
 * Rx Action that hides the fragment's progress indicator each time it runs.
 */
package app.feature.webview

import io.reactivex.functions.Action

class HideProgressAction(val view: WebViewFragment) : Action {

    override fun run() = view.hideProgress()
}
