/*
 * Hides the fragment's progress indicator when run as an Rx completion action.
 */
package app.request.inject

import io.reactivex.functions.Action

class ProgressHider(val presenter: RequestFragment) : Action {
    override fun run() = presenter.hideProgress()
}
