/*
 * Casts events to BlockState; ViewModelEventFilter must run first, or the cast throws.
 */
package app.request.inject

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ViewModelEventCast : Function<Any, BaseViewModel.BlockState> {
    override fun apply(it: Any) = it as BaseViewModel.BlockState
}
