/*
 * Rx predicate that lets only OAuthFailSignal items through from an untyped signal stream.
 */
package app.signin.di

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

object OAuthFailSignalFilter : Predicate<Any> {
    override fun test(it: Any) = it is SignInViewModel.OAuthFailSignal
}
