/*
 * Wraps SignInActivity.hideProgress as an RxJava Action, for places that take a no-argument Rx
 * callback.
 */
package app.signin.di

import io.reactivex.functions.Action
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity

class HideProgressAction(private val activity: SignInActivity) : Action {
    override fun run() {
        activity.hideProgress()
    }
}
