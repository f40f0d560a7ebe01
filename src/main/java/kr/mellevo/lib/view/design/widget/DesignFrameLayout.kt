/*
 * A FrameLayout that draws a border around its children and exposes extra drawable states through
 * the ViewStateFlags flags. Border properties are delegated to a BorderHelper and state flags to a
 * StateDrawableHelper. Every constructor feeds its XML attributes and style into both helpers.
 * Drawing and drawable-state callbacks then call into the helpers before and after the framework's
 * own work.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

open class DesignFrameLayout : FrameLayout, ViewStateFlags {

    private val borderHelper = BorderHelper { this }

    open var borderWidth: Int by borderHelper.borderWidth
    open var borderColor: ColorStateList? by borderHelper.borderColor
    open var cornerRadius: Float by borderHelper.cornerRadius
    open var borderMarginTop: Int by borderHelper.borderMarginTop
    open var borderMarginBottom: Int by borderHelper.borderMarginBottom
    open var borderMarginStart: Int by borderHelper.borderMarginStart
    open var borderMarginEnd: Int by borderHelper.borderMarginEnd
    open var borderMarginLeft: Int by borderHelper.borderMarginLeft
    open var borderMarginRight: Int by borderHelper.borderMarginRight
    open var clipToBorder: Boolean by borderHelper.clipToBorder

    private val stateSupport = StateDrawableHelper { this }

    override var isStateError: Boolean by stateSupport.isStateError
    override var isStateLoading: Boolean by stateSupport.isStateLoading
    /**
     * Each isStateBoolean delegate reads this counter and increments it, so the flags bind to
     * slots 0 to 4 in declaration order. The counter must stay declared above them, and reordering
     * the flags changes which slot each one uses.
     */
    private var stateIndex = 0
    override var isStateBoolean0: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean1: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean2: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean3: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean4: Boolean by stateSupport.isStateBoolean[stateIndex++]

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * The zero defaults stand for "no default style attribute or resource" for the constructors
     * that lack them.
     */
    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderHelper.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // When canvas is null, both helper hooks are skipped but super.dispatchDraw still runs, so
        // children are drawn either way.
        if (canvas != null) borderHelper.beforeSuperDraw(canvas)
        super.dispatchDraw(canvas)
        if (canvas != null) borderHelper.afterSuperDraw(canvas)
    }

    // The helpers may still be null while the super constructor runs.
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderHelper.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray = stateSupport.suspectNull({
        // View.mergeDrawableStates copies into the unused tail of states. The space passed to
        // super must therefore leave room for every array merged below.
        val space = stateSupport.beforeSuperCreateDrawableState(extraSpace)
        val states = super.onCreateDrawableState(space)
        for (extraStates in stateSupport.afterSuperCreateDrawableState()) {
            View.mergeDrawableStates(states, extraStates)
        }
        states
    }, {
        // This block asks super for exactly the requested extraSpace and merges no extra states.
        super.onCreateDrawableState(extraSpace)
    })

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // The helper is told only after super has updated the pressed state.
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }
}
