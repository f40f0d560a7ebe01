/*
 * Lets only BlockState events pass from a mixed event stream, ahead of any cast.
 */
package app.pairing.terms.ui

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object BlockEventFilter : Predicate<Any> {
    override fun test(it: Any) = it is BaseViewModel.BlockState
}
