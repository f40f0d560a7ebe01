/*
 * Casts an untyped item to OAuthFailSignal; other types throw ClassCastException, so
 * OAuthFailSignalFilter must come first.
 */
package app.signin.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

object OAuthFailSignalMapper : Function<Any, SignInViewModel.OAuthFailSignal> {
    override fun apply(it: Any) = it as SignInViewModel.OAuthFailSignal
}
