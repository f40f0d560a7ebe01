/*
 * Unchecked cast to ImageUnavailableEvent: an item of any other type throws ClassCastException, so
 * the stream must be filtered first.
 */
package app.fullscreen.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

object CloseEventMapper : Function<Any, FullScreenImageViewModel.ImageUnavailableEvent> {
    override fun apply(it: Any) = it as FullScreenImageViewModel.ImageUnavailableEvent
}
