/*
 * Lets through only stream values that are EmptySignal.
 */
package app.di.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object EmptySignalFilter : Predicate<Any> {
    /**
     * Instances of EmptySignal subtypes also pass the is check.
     */
    override fun test(it: Any): Boolean = it is BaseViewModel.EmptySignal
}
