/*
 * Passes only BlockState events, which keeps ProgressEventCaster's cast from failing.
 */
package app.webview.ui

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressEventFilter : Predicate<Any> {

    override fun test(event: Any) = event is BaseViewModel.BlockState

}
