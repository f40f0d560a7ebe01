/*
 * Rx predicate that passes only BlockState items out of a mixed event stream.
 */
package app.fullscreen.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressStateFilter : Predicate<Any> {
    override fun test(it: Any) = it is BaseViewModel.BlockState
}
