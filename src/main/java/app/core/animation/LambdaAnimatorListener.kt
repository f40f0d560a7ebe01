/*
 * Adapts Animator.AnimatorListener to four optional lambdas, one per callback, each a no-op by
 * default.
 */
package app.core.animation

import android.animation.Animator

/**
 * Handlers run with the listener as receiver, so inside one the listener itself is available as
 * this.
 */
class LambdaAnimatorListener(
    val repeat: LambdaAnimatorListener.(Animator) -> Unit = {},
    val cancel: LambdaAnimatorListener.(Animator) -> Unit = {},
    val start: LambdaAnimatorListener.(Animator) -> Unit = {},
    val end: LambdaAnimatorListener.(Animator) -> Unit = {},
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        cancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        end(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        repeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        start(animation)
    }
}
