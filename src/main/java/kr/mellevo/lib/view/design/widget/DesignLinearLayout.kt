/*
 * Extends LinearLayout with a border, drawn around its children by a BorderHelper, and with extra
 * drawable-state flags kept by a StateDrawableHelper. Every constructor loads attributes into both
 * helpers, border first. Each override calls super before or around the matching helper hook, so
 * properties set here show up in drawing and in the drawable state.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

class DesignLinearLayout : LinearLayout, ViewStateFlags {

    /**
     * No attribute set is given, so both helpers get null attributes and style values of 0.
     */
    constructor(context: Context) : super(context) {
        loadAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs, defStyleAttr)
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context,
            attrs,
            defStyleAttr,
            defStyleRes) {
        // Loads the same way as loadAttributes, but passes the given style resource instead of 0.
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Kotlin assigns this field only after the super constructor returns, so any override reached
     * from that constructor would find it unset. It must also stay above the delegated properties,
     * because their delegates are read from it when they are initialized.
     */
    private val borderSupport: BorderHelper = BorderHelper(ViewSupplierForBorder(this))

    // region Attributes

    var borderWidth: Int by borderSupport.borderWidth
    var borderColor: ColorStateList? by borderSupport.borderColor
    var cornerRadius: Float by borderSupport.cornerRadius
    var borderMarginTop: Int by borderSupport.borderMarginTop
    var borderMarginBottom: Int by borderSupport.borderMarginBottom
    var borderMarginStart: Int by borderSupport.borderMarginStart
    var borderMarginEnd: Int by borderSupport.borderMarginEnd
    var borderMarginLeft: Int by borderSupport.borderMarginLeft
    var borderMarginRight: Int by borderSupport.borderMarginRight
    var clipToBorder: Boolean by borderSupport.clipToBorder

    private val stateSupport: StateDrawableHelper = StateDrawableHelper(ViewSupplierForState(this))

    override var isStateError: Boolean by stateSupport.isStateError
    override var isStateLoading: Boolean by stateSupport.isStateLoading

    // Each boolean state flag takes the next delegate slot from the state helper.
    private var stateBooleanIndex: Int = 0

    /**
     * Postfix increments hand out slots 0 to 4 in declaration order, so isStateBoolean0 takes slot
     * 0 and isStateBoolean4 takes slot 4. Reordering these lines remaps the slots.
     */
    override var isStateBoolean0: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean1: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean2: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean3: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean4: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]

    // endregion

    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The helper draws before and after the children. A null canvas skips both helper calls,
        // but super still runs.
        canvas?.apply { borderSupport.beforeSuperDraw(this) }
        super.dispatchDraw(canvas)
        canvas?.apply { borderSupport.afterSuperDraw(this) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderSupport.suspectNull(DrawableStateChangedAction)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return stateSupport.suspectNull({
            // The helper returns a larger extra space, so super leaves free trailing slots.
            // mergeDrawableStates writes each flags array into those slots, so the expansion must
            // fit all of them.
            val expandedExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            val expandedDrawableStates = super.onCreateDrawableState(expandedExtraSpace)
            for (flags in stateSupport.afterSuperCreateDrawableState()) {
                View.mergeDrawableStates(expandedDrawableStates, flags)
            }
            return@suspectNull expandedDrawableStates
        }, {
            // This second lambda builds the plain drawable state, with no helper flags.
            super.onCreateDrawableState(extraSpace)
        })
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull(SetPressedAction)
    }

}
