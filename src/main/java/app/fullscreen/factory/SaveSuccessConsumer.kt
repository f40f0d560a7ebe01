/*
 * Shows the image-saved string resource in a snackbar for each SavedEvent; the event's own data is
 * not read.
 */
package app.fullscreen.factory

import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

class SaveSuccessConsumer(private val activity: FullScreenImageActivity) : (FullScreenImageViewModel.SavedEvent) -> Unit {
    override fun invoke(event: FullScreenImageViewModel.SavedEvent) {
        activity
            .getString(R.string.pairing_chatdetail_imagesaved)
            .also { activity.showSnackBar(it) }
    }
}
