/*
 * Keeps only BlockState events from the view model's untyped event stream.
 */
package app.request.inject

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ViewModelEventFilter : Predicate<Any> {
    override fun test(it: Any) = it is BaseViewModel.BlockState
}
