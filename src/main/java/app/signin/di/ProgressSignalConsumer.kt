/*
 * Drives the sign-in progress indicator from a BlockState. When toBlock is true it shows the
 * indicator with the state's spec, and otherwise it hides it.
 */
package app.signin.di

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity

class ProgressSignalConsumer(private val activity: SignInActivity) : (BaseViewModel.BlockState) -> Unit {
    override fun invoke(state: BaseViewModel.BlockState) {
        if (state.toBlock) {
            activity.showProgress(state.spec)
        } else {
            activity.hideProgress()
        }
    }
}
