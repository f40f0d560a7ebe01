/*
 * Component contract whose single method injects dependencies into a FullScreenImageActivity.
 */
package app.fullscreen.factory

import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity

interface ImageActivityComponent {
    fun inject(target: FullScreenImageActivity)
}
