/*
 * Casts an event to BlockState; any other type throws ClassCastException, which running
 * ProgressEventFilter first avoids.
 */
package app.feature.webview

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

object ProgressEventMapper : Function<Any, BaseViewModel.BlockState> {

    override fun apply(it: Any) = it as BaseViewModel.BlockState
}
