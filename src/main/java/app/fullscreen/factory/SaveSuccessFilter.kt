/*
 * Rx predicate that passes only SavedEvent items out of a mixed event stream.
 */
package app.fullscreen.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

object SaveSuccessFilter : Predicate<Any> {
    override fun test(it: Any) = it is FullScreenImageViewModel.SavedEvent
}
