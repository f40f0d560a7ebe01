/*
 * Passes only BaseViewModel.BlockState values from an untyped stream, so a cast to that type after
 * it cannot fail.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object BaseViewModelStateFilter : Predicate<Any> {
    override fun test(it: Any)
            = it is BaseViewModel.BlockState
}
