/*
 * Injector whose inject fills a SignInActivity's dependencies; it is created through
 * SignInParentComponent.plus.
 */
package app.signin.di

import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity

interface SignInActivityComponent {
    fun inject(target: SignInActivity)
}
