/*
 * Parent injector: plus takes a SignInModule and returns the activity subcomponent, while inject
 * fills a SignInViewModel.
 */
package app.signin.di

import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

interface SignInParentComponent {
    operator fun plus(module: SignInModule): SignInActivityComponent
    fun inject(target: SignInViewModel)
}
