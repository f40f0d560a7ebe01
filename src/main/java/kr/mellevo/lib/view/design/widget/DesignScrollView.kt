/*
 * A ScrollView that draws a configurable border and exposes custom drawable-state flags. Its
 * border properties delegate to a BorderHelper and its state flags to a StateDrawableHelper. Every
 * constructor feeds the XML attributes and style to both helpers. The view's drawing,
 * drawable-state and pressed-state hooks then call into the matching helper around the superclass
 * work.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

class DesignScrollView : ScrollView, ViewStateFlags {

    /**
     * The border properties below read and write their values through this helper, which reaches
     * the view through the lambda.
     */
    private val borderState = BorderHelper { this }
    var borderWidth: Int by borderState.borderWidth
    var borderColor: ColorStateList? by borderState.borderColor
    var cornerRadius: Float by borderState.cornerRadius
    var borderMarginTop: Int by borderState.borderMarginTop
    var borderMarginBottom: Int by borderState.borderMarginBottom
    var borderMarginStart: Int by borderState.borderMarginStart
    var borderMarginEnd: Int by borderState.borderMarginEnd
    var borderMarginLeft: Int by borderState.borderMarginLeft
    var borderMarginRight: Int by borderState.borderMarginRight
    var clipToBorder: Boolean by borderState.clipToBorder

    private val stateSupport = StateDrawableHelper { this }
    override var isStateError by stateSupport.isStateError
    override var isStateLoading by stateSupport.isStateLoading

    // Each boolean state flag takes the next slot of the state boolean array.
    private var stateBooleanIndex = 0
    /**
     * Property initializers run top to bottom, so stateBooleanIndex must be declared above these
     * lines. Flag 0 gets slot 0 and flag 4 gets slot 4, leaving the index at 5. Reordering these
     * lines changes which slot each flag uses.
     */
    override var isStateBoolean0 by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean1 by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean2 by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean3 by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean4 by stateSupport.isStateBoolean[stateBooleanIndex++]

    constructor(context: Context) : super(context) {
        loadAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs, defStyleAttr)
    }

    /**
     * Passes the attributes straight to both helpers, in the same way loadAttributes does.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        borderState.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * The defaults of 0 mean no default style attribute or resource. attrs is null when the view
     * is built from code.
     */
    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderState.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    override fun drawableStateChanged() {
        // Super runs first, so the border helper sees the view's updated drawable state.
        super.drawableStateChanged()
        borderState.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return stateSupport.suspectNull({
            // The helper enlarges extraSpace so that the array returned by super has spare slots.
            // mergeDrawableStates then writes the helper's extra states into those slots.
            val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            super.onCreateDrawableState(newExtraSpace).also { states ->
                stateSupport.afterSuperCreateDrawableState().forEach { d -> View.mergeDrawableStates(states, d) }
            }
        }, {
            // Builds the state with the requested extraSpace only, without the helper's extra
            // states.
            super.onCreateDrawableState(extraSpace)
        })
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The border is drawn before and after the children. When canvas is null, the border steps
        // are skipped, but the children are still dispatched.
        canvas?.let { borderState.beforeSuperDraw(it) }
        super.dispatchDraw(canvas)
        canvas?.let { borderState.afterSuperDraw(it) }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }
}
