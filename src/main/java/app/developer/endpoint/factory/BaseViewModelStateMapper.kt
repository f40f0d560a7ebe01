/*
 * Casts each value to BaseViewModel.BlockState; any other type throws ClassCastException, so a
 * filter that admits only that type has to run first.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object BaseViewModelStateMapper : Function<Any, BaseViewModel.BlockState> {
    override fun apply(it: Any)
            = it as BaseViewModel.BlockState
}
