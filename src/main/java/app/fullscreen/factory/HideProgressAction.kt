/*
 * Rx Action that hides the activity's progress indicator each time it runs.
 */
package app.fullscreen.factory

import io.reactivex.functions.Action
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity

class HideProgressAction(private val activity: FullScreenImageActivity) : Action {
    override fun run() {
        activity.hideProgress()
    }
}
