/*
 * Rx Action that hides the activity's progress indicator each time it runs.
 */
package app.webview.ui

import io.reactivex.functions.Action
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

class HideProgressAction(private val activity: WebViewActivity) : Action {

    override fun run() {
        activity.hideProgress()
    }

}
