/*
 * Unchecked cast to BlockState; items of any other type throw ClassCastException, so filter first.
 */
package app.fullscreen.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressStateMapper : Function<Any, BaseViewModel.BlockState> {
    override fun apply(it: Any) = it as BaseViewModel.BlockState
}
