/*
 * Passes only events that are BaseViewModel.BlockState, so a later cast to that type cannot fail.
 */
package app.feature.webview

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressEventFilter : Predicate<Any> {

    override fun test(it: Any) = it is BaseViewModel.BlockState
}
