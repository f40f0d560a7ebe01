/*
 * Drives a Lottie loading animation from the host view's enabled and loading state, using two
 * animation resources from the ProgressSupport styleable. afterSuperDrawableStateChanged syncs
 * everything: it swaps the animation when the chosen resource changes, shows the Lottie view only
 * while loading, and starts or cancels playback. Property changes just request a drawable state
 * refresh.
 */
package app.ui.loading

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import app.binding.setVisible
import app.bundle.use
import kr.mellevo.pairing.owner.R
import app.ui.attr.TypedArrayProperty
import app.view.border.ViewStateFlags
import com.airbnb.lottie.LottieAnimationView

class LoadingViewDelegate<out T : View>(
  val view: T,
  val lottieViewProvider: () -> LottieAnimationView,
) where T : ViewStateFlags {

  val delegates = LoadingDelegates()

  private val loadingAnimation: Int by delegates.loadingAnimation
  private val loadingAnimationDisabled: Int by delegates.loadingAnimationDisabled

  /**
   * Resource id last given to setAnimation; 0 means none yet, and lets the check below skip
   * reloading the same animation on every state change.
   */
  private var currentAnimation = 0

  fun afterSuperDrawableStateChanged() {
    if (!view.isInEditMode) {
      val animation =
        if (view.isEnabled) {
          loadingAnimation
        } else {
          loadingAnimationDisabled
        }

      val newAnimation = currentAnimation != animation

      if (newAnimation) {
        lottieViewProvider().setAnimation(animation)
        currentAnimation = animation
      }

      lottieViewProvider().setVisible(view.isStateLoading)

      // Playback is touched only when the animation was replaced or playing disagrees with
      // loading; e.g. disabling a loading button loads the disabled animation and restarts it.
      if (newAnimation || view.isStateLoading != lottieViewProvider().isAnimating) {

        if (view.isStateLoading) {
          lottieViewProvider().playAnimation()
        } else {
          lottieViewProvider().cancelAnimation()
        }
      }
    }
  }

  fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    view.context
      .obtainStyledAttributes(attrs, R.styleable.ProgressSupport, defStyleAttr, defStyleRes)
      .use { typedArray -> delegates.loadFrom(typedArray) }
  }

  inner class LoadingDelegates {

    val loadingAnimation: TypedArrayProperty<Int> =
      TypedArrayProperty.ofResourceId(
        R.styleable.ProgressSupport_loadingAnimation,
        afterSetValue = { _ -> view.refreshDrawableState() },
      )

    val loadingAnimationDisabled: TypedArrayProperty<Int> =
      TypedArrayProperty.ofResourceId(
        R.styleable.ProgressSupport_loadingAnimationDisabled,
        afterSetValue = { _ -> view.refreshDrawableState() },
      )

    fun loadFrom(typedArray: TypedArray) {
      listOf(loadingAnimation, loadingAnimationDisabled).forEach { it.loadFrom(typedArray) }
    }
  }
}
