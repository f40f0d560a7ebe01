/*
 * Reacts to an image-unavailable event by finishing the wrapped activity's inner activity with a
 * transition; the event's contents are never read.
 */
package app.fullscreen.factory

import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

class CloseEventConsumer(private val activity: FullScreenImageActivity) : (FullScreenImageViewModel.ImageUnavailableEvent) -> Unit {
    override fun invoke(event: FullScreenImageViewModel.ImageUnavailableEvent) {
        activity.activity.finishWithTransition().asPaging()
    }
}
