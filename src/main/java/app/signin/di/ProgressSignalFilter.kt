/*
 * Rx predicate that lets only BlockState items through from an untyped signal stream.
 */
package app.signin.di

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressSignalFilter : Predicate<Any> {
    override fun test(it: Any) = it is BaseViewModel.BlockState
}
