/*
 * Rx predicate that lets only SignInSuccessSignal items through from an untyped signal stream.
 */
package app.signin.di

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

object SignInSuccessFilter : Predicate<Any> {
    override fun test(it: Any) = it is SignInViewModel.SignInSuccessSignal
}
