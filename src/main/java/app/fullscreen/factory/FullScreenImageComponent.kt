/*
 * Component contract that injects the view model, and whose plus with a FullScreenImageModule
 * yields the activity component.
 */
package app.fullscreen.factory

import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

interface FullScreenImageComponent {
    operator fun plus(module: FullScreenImageModule): ImageActivityComponent

    fun inject(target: FullScreenImageViewModel)
}
