/*
 * Rx predicate that passes only ImageUnavailableEvent items out of a stream of mixed events.
 */
package app.fullscreen.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

object CloseEventFilter : Predicate<Any> {
    override fun test(it: Any) = it is FullScreenImageViewModel.ImageUnavailableEvent
}
