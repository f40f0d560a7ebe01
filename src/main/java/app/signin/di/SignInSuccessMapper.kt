/*
 * Casts an untyped item to SignInSuccessSignal; other types throw ClassCastException, so
 * SignInSuccessFilter must run first.
 */
package app.signin.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

object SignInSuccessMapper : Function<Any, SignInViewModel.SignInSuccessSignal> {
    override fun apply(it: Any) = it as SignInViewModel.SignInSuccessSignal
}
