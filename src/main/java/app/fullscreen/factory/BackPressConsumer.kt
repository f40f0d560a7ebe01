package app.fullscreen.factory

import app.errors.Singleton
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity

class BackPressConsumer(private val activity: FullScreenImageActivity) : (Singleton) -> Unit {
    override fun invoke(singleton: Singleton) {
        // The Singleton payload carries no data, so each emission counts as one back press.
        activity.onBackPressed()
    }
}
