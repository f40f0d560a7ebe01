/*
 * Casts an untyped item to BlockState; other types throw ClassCastException, so
 * ProgressSignalFilter must run first.
 */
package app.signin.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressSignalMapper : Function<Any, BaseViewModel.BlockState> {
    override fun apply(it: Any) = it as BaseViewModel.BlockState
}
