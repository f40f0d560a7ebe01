/*
 * RxJava predicate that passes only BaseViewModel.BlockState events from a stream of mixed
 * objects.
 */
package app.di.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ViewModelEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is BaseViewModel.BlockState
    }
}
