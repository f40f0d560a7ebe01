/*
 * On successful sign-in, this reports RESULT_OK to the caller and closes the activity. setResult
 * runs before finish so that the result is set before the activity finishes.
 */
package app.signin.di

import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

class SignInSuccessConsumer(private val activity: SignInActivity) : (SignInViewModel.SignInSuccessSignal) -> Unit {
    override fun invoke(signal: SignInViewModel.SignInSuccessSignal) {
        activity.activity.setResult(SignInActivity.ResultCodes.RESULT_OK)
        activity.activity.finish()
    }
}
