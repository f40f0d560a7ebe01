/*
 * Extends ConstraintLayout with border drawing and extra drawable states, both handled by helper
 * objects that the view's properties delegate to. The constructors pass attributes to both
 * helpers. Drawing, drawable-state creation, state changes and pressing then call the helpers
 * around or after the superclass step. Alpha and visibility changes are pushed to relays, which
 * callers reach through the two getters.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.errors.suspectNull
import app.relay.PublishRelay
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

open class DesignConstraintLayout : ConstraintLayout, ViewStateFlags {

    /**
     * The lambda gives the helper this view, and each border property below reads and writes
     * through it.
     */
    private val borderDelegate: BorderHelper = BorderHelper { this }
    open var borderWidth by borderDelegate.borderWidth
    open var borderColor by borderDelegate.borderColor
    open var cornerRadius by borderDelegate.cornerRadius
    open var borderMarginTop by borderDelegate.borderMarginTop
    open var borderMarginBottom by borderDelegate.borderMarginBottom
    open var borderMarginStart by borderDelegate.borderMarginStart
    open var borderMarginEnd by borderDelegate.borderMarginEnd
    open var borderMarginLeft by borderDelegate.borderMarginLeft
    open var borderMarginRight by borderDelegate.borderMarginRight
    open var clipToBorder by borderDelegate.clipToBorder

    private val stateDelegate: StateDrawableHelper = StateDrawableHelper { this }
    override var isStateError by stateDelegate.isStateError
    override var isStateLoading by stateDelegate.isStateLoading

    /**
     * Each delegate expression below runs once at construction in declaration order, so
     * isStateBoolean0 to isStateBoolean4 bind indices 0 to 4 and the counter ends at 5; reordering
     * or inserting lines shifts those bindings.
     */
    private var booleanStateIndex: Int = 0
    override var isStateBoolean0 by stateDelegate.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean1 by stateDelegate.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean2 by stateDelegate.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean3 by stateDelegate.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean4 by stateDelegate.isStateBoolean[booleanStateIndex++]

    /** alpha change event subject */
    private val alphaSubject: PublishRelay<Float> = PublishRelay.create()

    /** visibility change event subject */
    private val visibilitySubject: PublishRelay<Int> = PublishRelay.create()

    constructor (context: Context) :
        super(context) {
        loadAttributes(null)
    }

    constructor (context: Context, attrs: AttributeSet) :
        super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        loadAttributes(attrs, defStyleAttr)
    }

    /**
     * defStyleRes is 0 from every constructor here, and defStyleAttr is 0 except in the
     * three-argument one.
     */
    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderDelegate.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateDelegate.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Both hooks run only for a non-null canvas, so they stay paired around the children being
     * drawn.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.let(borderDelegate::beforeSuperDraw)
        super.dispatchDraw(canvas)
        canvas?.let(borderDelegate::afterSuperDraw)
    }

    /**
     * Superclass constructors run before this class's property initializers, so if this override
     * is reached that early the helper field is still null; the second lambda is the plain super
     * call with the original extraSpace.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = stateDelegate.suspectNull({
        // The array super returns is sized with the helper's returned extra space, and each extra
        // state array is then merged into that free space, which must be large enough for all of
        // them.
        stateDelegate.beforeSuperCreateDrawableState(extraSpace).let { newExtraSpace ->
            super.onCreateDrawableState(newExtraSpace)
        }.also {
            stateDelegate.afterSuperCreateDrawableState().onEach { extraState ->
                View.mergeDrawableStates(it, extraState)
            }
        }
    }, {
        super.onCreateDrawableState(extraSpace)
    })

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderDelegate.suspectNull(
            BorderHelper::afterSuperDrawableStateChanged
        )
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateDelegate.suspectNull(StateDrawableHelper::afterSuperSetPressed)
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Emits the alpha read back after the super call, not the argument.
        alphaSubject.suspectNull { it.onNext(this.alpha) }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Emits the visibility read back after the super call, not the argument.
        visibilitySubject.suspectNull { it.onNext(this.visibility) }
    }

    /** @return a relay emit a notification when alpha of view changes */
    fun getAlphaChanges(): PublishRelay<Float> = alphaSubject

    /** @return a relay emit a notification when visibility of view changes */
    fun getVisibilityChanges(): PublishRelay<Int> = visibilitySubject
}
