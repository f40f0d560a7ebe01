/*
 * Casts stream values to BlockState.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ViewModelStateCaster : Function<Any, BaseViewModel.BlockState> {
    /**
     * The unchecked cast throws ClassCastException for any value that is not a BlockState.
     */
    override fun apply(it: Any): BaseViewModel.BlockState = it as BaseViewModel.BlockState
}
