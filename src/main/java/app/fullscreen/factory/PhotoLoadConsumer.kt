/*
 * Loads the optional image URL into the activity's photo view with Glide, scaled centre-inside and
 * passed through overrideAtMost with MAX_IMAGE_SIZE. An empty Optional hands null to load.
 */
package app.fullscreen.factory

import app.glide2.overrideAtMost
import com.bumptech.glide.Glide
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity

class PhotoLoadConsumer(private val activity: FullScreenImageActivity) : (Optional<String>) -> Unit {
    override fun invoke(optional: Optional<String>) {
        Glide
            .with(activity.context)
            .load(optional.getOrNull())
            .centerInside()
            .overrideAtMost(activity.context, FullScreenImageActivity.MAX_IMAGE_SIZE)
            .into(activity.binding.photoView)
    }
}
