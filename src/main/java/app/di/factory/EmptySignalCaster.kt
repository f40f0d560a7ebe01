/*
 * Casts stream values to EmptySignal.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object EmptySignalCaster : Function<Any, BaseViewModel.EmptySignal> {
    /**
     * The cast is unchecked, so any other type throws ClassCastException. The stream should first
     * pass through EmptySignalFilter.
     */
    override fun apply(it: Any): BaseViewModel.EmptySignal = it as BaseViewModel.EmptySignal
}
