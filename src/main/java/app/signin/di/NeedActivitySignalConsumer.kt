/*
 * Handles a NeedActivitySignal by starting the signal's intent for a result under the
 * NEED_ACTIVITY request code, which lets returning results be matched to this request.
 */
package app.signin.di

import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

class NeedActivitySignalConsumer(private val activity: SignInActivity) : (SignInViewModel.NeedActivitySignal) -> Unit {
    override fun invoke(signal: SignInViewModel.NeedActivitySignal) {
        activity.activity.requestActivityForResult(
                signal.intent, SignInActivity.RequestCodes.NEED_ACTIVITY
        ).asDefault()
    }
}
