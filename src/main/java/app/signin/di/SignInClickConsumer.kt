/*
 * Forwards each sign-in click, whose payload is only Unit, to the activity view model's signIn
 * call.
 */
package app.signin.di

import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity

class SignInClickConsumer(private val activity: SignInActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.viewModel.signIn()
    }
}
