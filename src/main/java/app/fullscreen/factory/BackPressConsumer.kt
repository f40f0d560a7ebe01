/*
 * Forwards each emitted Irrelevant value to the activity's back-press handling and ignores the
 * value itself.
 */
package app.fullscreen.factory

import app.errors.Irrelevant
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity

class BackPressConsumer(private val activity: FullScreenImageActivity) : (Irrelevant) -> Unit {
    override fun invoke(singleton: Irrelevant) {
        activity.onBackPressed()
    }
}
