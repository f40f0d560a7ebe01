/*
 * Casts an event to BlockState; any other type throws ClassCastException, so it belongs after
 * ProgressEventFilter.
 */
package app.webview.ui

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressEventCaster : Function<Any, BaseViewModel.BlockState> {

    override fun apply(event: Any) = event as BaseViewModel.BlockState

}
