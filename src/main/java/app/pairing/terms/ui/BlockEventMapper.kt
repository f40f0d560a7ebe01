/*
 * Casts an event to BlockState, so it must follow a filter such as BlockEventFilter, because any
 * other type throws ClassCastException.
 */
package app.pairing.terms.ui

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object BlockEventMapper : Function<Any, BaseViewModel.BlockState> {
    override fun apply(it: Any) = it as BaseViewModel.BlockState
}
