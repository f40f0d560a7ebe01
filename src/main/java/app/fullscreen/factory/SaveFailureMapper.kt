/*
 * Unchecked cast to SaveFailedEvent; items of any other type throw ClassCastException.
 */
package app.fullscreen.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

object SaveFailureMapper : Function<Any, FullScreenImageViewModel.SaveFailedEvent> {
    override fun apply(it: Any) = it as FullScreenImageViewModel.SaveFailedEvent
}
