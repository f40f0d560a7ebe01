/*
 * A bottom bar with a message and an optional action, whose display is tied to a lifecycle
 * visibility stream. The Builder collects the text, action, color, duration, style and anchor. It
 * finds a parent view, inflates the layout for the style and configures a new instance. On
 * construction the bar watches the invisible-lifecycle stream and dismisses itself on the first
 * true value or on an error. show waits for the first true value from the visible stream, then
 * displays the bar and lifts it. Both subscriptions end when the view detaches.
 */
package app.ui.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kr.mellevo.pairing.owner.R
import app.bundle.getColorCompat
import app.errors.emptyString
import app.lifecycle.autodispose.LifecycleVisibilityProvider
import app.lifecycle.autodispose.untilDetach
import app.rx.operators.observeOnMain
import app.rx.operators.subscribeOnIo
import app.rx.subscribe.subscribeBy
import app.units.dpToPx
import com.google.android.material.snackbar.BaseTransientBottomBar
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

/**
 * Only the Builder creates instances, and it passes the same inflated view as content and
 * contentLayout. The layout's root must therefore implement SnackbarContentLayout.
 */
class MessageSnackbar private constructor(
    private val lifecycleProvider: LifecycleVisibilityProvider,
    contentView: ViewGroup,
    content: View,
    private val contentLayout: SnackbarContentLayout
) : BaseTransientBottomBar<MessageSnackbar>(contentView, content, contentLayout) {

    /**
     * Stretches the bar to full width with a transparent background and HORIZONTAL_PADDING on both
     * sides. firstElement means only the first true value counts. If the stream completes without
     * one, InitCompleteAction runs and the bar stays.
     */
    init {
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.setBackgroundColor(view.context.getColorCompat(android.R.color.transparent))
        view.setPadding(HORIZONTAL_PADDING, 0, HORIZONTAL_PADDING, 0)
        setAnimationMode(ANIMATION_MODE_SLIDE)
        // Dismiss as soon as the lifecycle becomes invisible.
        lifecycleProvider
            .isInvisibleLifecycle()
            .filter(LifecycleFilter)
            .firstElement()
            .observeOnMain()
            .untilDetach(view, suppressOutScope = true)
            .subscribeBy(
                onError = DismissOnErrorCallback(this),
                onComplete = InitCompleteAction,
                onSuccess = DismissOnShownCallback(this)
            )
    }

    /**
     * Every click first runs the action with this bar and then dismisses it. With the default
     * no-op action, a click only dismisses the bar.
     */
    fun setAction(actionText: String, action: (MessageSnackbar) -> Unit = NoOpSnackbarAction) {
        contentLayout.text_action.text = actionText
        contentLayout.text_action.setOnClickListener {
            action(this@MessageSnackbar)
            dismiss()
        }
    }

    /**
     * resId is read as a color state list resource, so colors with pressed or disabled states also
     * apply.
     */
    fun setActionTextColor(resId: Int) {
        contentLayout.text_action.setTextColor(context.getColorStateList(resId))
    }

    /**
     * Narrows milliseconds to the Int the base class takes; for example, 3000L becomes 3000.
     */
    fun setDuration(duration: Long) {
        setDuration(duration.toInt())
    }

    fun setText(text: String) {
        contentLayout.text_message.text = text
    }

    /**
     * The bar is not shown at once. It waits for the first true value from the visible-lifecycle
     * stream, subscribed on IO and observed on the main thread. It then shows the bar and shifts
     * the view up by bottomPadding pixels, so 48 gives a translationY of -48. An error dismisses
     * the bar. Completing without a true value leaves it unshown.
     */
    fun show(bottomPadding: Int) {
        lifecycleProvider
            .isVisibleLifecycle()
            .filter(VisibleFilter)
            .firstElement()
            .subscribeOnIo()
            .observeOnMain()
            .untilDetach(view, suppressOutScope = true)
            .subscribeBy(
                onError = { dismiss() },
                onComplete = ShowCompleteAction,
                onSuccess = {
                    super.show()
                    view.translationY = -bottomPadding.toFloat()
                }
            )
    }

    /**
     * The defaults are empty text and action text, the blue action color, BASIC style and no
     * anchor. The duration is left null so that build picks it by style.
     */
    class Builder(
        private val lifecycleVisibleProvider: LifecycleVisibilityProvider,
        private val parent: View
    ) {
        private var action: (MessageSnackbar) -> Unit = DefaultActionCallback
        private var actionText = emptyString()
        private var actionTextColor = R.color.snackbar_textcolor_blue
        private var anchorView: View? = null
        private var duration: Long? = null
        private var style: Style = Style.BASIC
        private var text = emptyString()

        /**
         * Resolves the string through the parent's context and passes it to the String overload
         * with its own default no-op action.
         */
        fun setAction(
            @StringRes resId: Int,
            action: (MessageSnackbar) -> Unit = DefaultActionByIdCallback
        ) = setAction(parent.context.getString(resId), action)

        fun setActionTextColor(@ColorRes resId: Int) = apply {
            actionTextColor = resId
        }

        fun setAnchor(anchorTargetView: View?) = apply {
            anchorView = anchorTargetView
        }

        fun setDuration(duration: Long) = apply {
            this.duration = duration
        }

        fun setStyle(style: Style) = apply {
            this.style = style
        }

        fun setText(@StringRes resId: Int) = setText(parent.context.getString(resId))

        fun setText(text: String) = apply {
            this.text = text
        }

        /**
         * Replaces any earlier action text and callback; only the last call before build takes
         * effect.
         */
        fun setAction(
            text: String,
            action: (MessageSnackbar) -> Unit = DefaultActionByTextCallback
        ) = apply {
            this.actionText = text
            this.action = action
        }

        /**
         * requireNotNull throws IllegalArgumentException when neither a CoordinatorLayout nor any
         * FrameLayout lies on the path up from parent.
         */
        fun build(): MessageSnackbar {
            val suitableParent = findSuitableParent(parent)
            requireNotNull(suitableParent) { "No suitable parent view found" }
            val contentLayout = when (style) {
                Style.BASIC -> R.layout.layout_snackbar_basic
                Style.SHORT_BUTTON -> R.layout.layout_snackbar_short_button
                Style.LONG_BUTTON -> R.layout.layout_snackbar_long_button
            }
            // Inflates with the found parent for layout params but without attaching; the base
            // class adds the view when shown.
            val contentView = LayoutInflater.from(suitableParent.context)
                .inflate(contentLayout, suitableParent, false)
            return MessageSnackbar(
                lifecycleVisibleProvider,
                suitableParent,
                contentView,
                contentView as SnackbarContentLayout
            ).apply {
                setText(this@Builder.text)
                setActionTextColor(actionTextColor)
                // Without an explicit duration, BASIC gets TEXT_DURATION (3000 ms) and both button
                // styles get BUTTON_DURATION (6000 ms).
                setDuration(this@Builder.duration ?: if (style == Style.BASIC) TEXT_DURATION else BUTTON_DURATION)
                // Always called, even with empty action text, so the action view always gets a
                // click listener.
                setAction(actionText, action)
                setAnchorView(this@Builder.anchorView)
            }
        }

        /**
         * These defaults do nothing, so a click only dismisses the bar through the instance's
         * setAction listener.
         */
        object DefaultActionCallback : (MessageSnackbar) -> Unit {
            override fun invoke(it: MessageSnackbar) = Unit
        }

        object DefaultActionByIdCallback : (MessageSnackbar) -> Unit {
            override fun invoke(it: MessageSnackbar) = Unit
        }

        object DefaultActionByTextCallback : (MessageSnackbar) -> Unit {
            override fun invoke(it: MessageSnackbar) = Unit
        }
    }

    /**
     * build maps each style to a layout, and BASIC also gets the shorter default duration.
     */
    enum class Style {
        BASIC, SHORT_BUTTON, LONG_BUTTON
    }

    private object NoOpSnackbarAction : (MessageSnackbar) -> Unit {
        override fun invoke(it: MessageSnackbar) = Unit
    }

    private object ShowCompleteAction : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Passes only true values. show uses it to wait until the lifecycle is visible.
     */
    object VisibleFilter : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean = t
    }

    companion object {
        // Walks up to a CoordinatorLayout or the content frame; otherwise falls back to the last FrameLayout passed.
        private fun findSuitableParent(view: View?): ViewGroup? {
            var currentView = view
            var parent: ViewGroup? = null
            // Example: a button inside a FrameLayout inside the android.R.id.content frame returns
            // the content frame. A CoordinatorLayout found earlier on the way up wins.
            do {
                if (currentView is CoordinatorLayout) {
                    return currentView
                }
                if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        return currentView
                    }
                    parent = currentView
                }
                // When the parent is not a View, as at the root of the hierarchy, the safe cast
                // gives null and the loop ends.
                currentView = currentView?.parent as? View
            } while (currentView != null)
            return parent
        }

        /**
         * Both values are in milliseconds, for the Long setDuration overloads.
         */
        val TEXT_DURATION = TimeUnit.SECONDS.toMillis(3L)
        val BUTTON_DURATION = TimeUnit.SECONDS.toMillis(6L)

        /**
         * Converted once in the companion and shared by every instance.
         */
        private val HORIZONTAL_PADDING = dpToPx(16f)
    }
}
