/*
 * Shows the image-save-failed string resource in a snackbar for each SaveFailedEvent; the event's
 * own data is not read.
 */
package app.fullscreen.factory

import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

class SaveFailureConsumer(private val activity: FullScreenImageActivity) : (FullScreenImageViewModel.SaveFailedEvent) -> Unit {
    override fun invoke(event: FullScreenImageViewModel.SaveFailedEvent) {
        activity
            .getString(R.string.pairing_chatdetail_imagesavefailed)
            .also { activity.showSnackBar(it) }
    }
}
