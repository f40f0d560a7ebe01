/*
 * Extends RadioGroup with a border drawn around its children and with extra drawable states for
 * error, loading and five boolean flags. Border properties delegate to a BorderHelper, and state
 * properties delegate to a StateDrawableHelper. Both helpers read XML attributes while the view is
 * built. Drawing, state creation, state changes and press changes are passed to the helpers around
 * the matching super calls.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RadioGroup
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

/**
 * A [RadioGroup] that adds border properties and extra boolean drawable states.
 */
open class DesignRadioGroup : RadioGroup, ViewStateFlags {

    /**
     * Property initializers run before this body, so both helpers exist by the time attributes are
     * loaded.
     */
    constructor(context: Context) : super(context) {
        loadAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
    }

    private val borderSupport = BorderHelper { this }
    open var borderWidth by borderSupport.borderWidth
    open var borderColor by borderSupport.borderColor
    open var cornerRadius by borderSupport.cornerRadius
    open var borderMarginTop by borderSupport.borderMarginTop
    open var borderMarginBottom by borderSupport.borderMarginBottom
    open var borderMarginStart by borderSupport.borderMarginStart
    open var borderMarginEnd by borderSupport.borderMarginEnd
    open var borderMarginLeft by borderSupport.borderMarginLeft
    open var borderMarginRight by borderSupport.borderMarginRight
    open var clipToBorder by borderSupport.clipToBorder

    private val stateSupport = StateDrawableHelper { this }
    override var isStateError by stateSupport.isStateError
    override var isStateLoading by stateSupport.isStateLoading

    // Each boolean state property takes the next slot of isStateBoolean
    private var booleanIndex = 0
    /**
     * Each delegate reads booleanIndex as it is initialized, so these lines must stay below
     * booleanIndex and in this order: isStateBoolean0 gets slot 0 and isStateBoolean4 gets slot 4.
     */
    override var isStateBoolean0 by stateSupport.isStateBoolean[booleanIndex++]
    override var isStateBoolean1 by stateSupport.isStateBoolean[booleanIndex++]
    override var isStateBoolean2 by stateSupport.isStateBoolean[booleanIndex++]
    override var isStateBoolean3 by stateSupport.isStateBoolean[booleanIndex++]
    override var isStateBoolean4 by stateSupport.isStateBoolean[booleanIndex++]

    private fun loadAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) {
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The before and after calls bracket the drawing of the children, and both are skipped
        // when no canvas is given.
        if (canvas != null) borderSupport.beforeSuperDraw(canvas)
        super.dispatchDraw(canvas)
        if (canvas != null) borderSupport.afterSuperDraw(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // View's constructor can reach this override before borderSupport is assigned, hence the
        // suspectNull guard.
        borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return stateSupport.suspectNull({
            // The helper enlarges extraSpace so the array from super has free slots, which
            // mergeDrawableStates fills with each extra state set.
            val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            val drawableState = super.onCreateDrawableState(newExtraSpace)
            stateSupport.afterSuperCreateDrawableState().forEach {
                mergeDrawableStates(drawableState, it)
            }
            return@suspectNull drawableState
        }, { super.onCreateDrawableState(extraSpace) })
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }
}
