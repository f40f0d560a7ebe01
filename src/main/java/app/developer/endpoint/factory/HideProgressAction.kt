/*
 * Action that hides the activity's progress indicator when it is run.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Action

class HideProgressAction(
    private val view: EndpointActivity
) : Action {

    override fun run() {
        view.hideProgress()
    }
}
