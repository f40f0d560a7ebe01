/*
 * Casts an untyped item to NeedActivitySignal; any other type throws ClassCastException, so
 * NeedActivitySignalFilter must run first.
 */
package app.signin.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

object NeedActivitySignalMapper : Function<Any, SignInViewModel.NeedActivitySignal> {
    override fun apply(it: Any) = it as SignInViewModel.NeedActivitySignal
}
