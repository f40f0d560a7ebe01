/*
 * Unchecked cast to SavedEvent; items of any other type throw ClassCastException.
 */
package app.fullscreen.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

object SaveSuccessMapper : Function<Any, FullScreenImageViewModel.SavedEvent> {
    override fun apply(it: Any) = it as FullScreenImageViewModel.SavedEvent
}
