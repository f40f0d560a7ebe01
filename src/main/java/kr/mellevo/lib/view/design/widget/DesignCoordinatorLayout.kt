/*
 * A CoordinatorLayout that adds a configurable border and extra drawable states, handing that work
 * to two helpers that reach this view through provider objects. The constructors load XML
 * attributes into both helpers. Drawing, drawable-state changes and press changes call helper
 * hooks around the superclass call. The public properties delegate to property objects the helpers
 * expose.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

class DesignCoordinatorLayout : CoordinatorLayout, ViewStateFlags {

    private val borderState = BorderHelper(ThisViewProvider(this))
    /**
     * Kotlin initializes properties in declaration order, so these delegate fetches must come
     * after borderState is created.
     */
    private val borderWidthProp  = borderState.borderWidth
    private val borderColorProp  = borderState.borderColor
    private val cornerRadiusProp = borderState.cornerRadius
    private val borderMarginTopProp = borderState.borderMarginTop
    private val borderMarginBottomProp = borderState.borderMarginBottom
    private val borderMarginStartProp  = borderState.borderMarginStart
    private val borderMarginEndProp    = borderState.borderMarginEnd
    private val borderMarginLeftProp   = borderState.borderMarginLeft
    private val borderMarginRightProp  = borderState.borderMarginRight
    private val clipToBorderProp = borderState.clipToBorder

    /**
     * Supplies the error, loading and numbered boolean states that onCreateDrawableState merges
     * in.
     */
    private val stateSupport     = StateDrawableHelper(StateSupportViewProvider(this))
    private val stateErrorProp   = stateSupport.isStateError
    private val stateLoadingProp = stateSupport.isStateLoading
    // Next free slot in stateSupport.isStateBoolean
    private var stateBooleanIndex   = 0
    /**
     * Post-increment hands out slots 0 to 4 in declaration order, so stateBoolean0Prop gets slot 0
     * and the counter ends at 5. Reordering these lines remaps the flags.
     */
    private val stateBoolean0Prop   = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean1Prop   = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean2Prop   = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean3Prop   = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean4Prop   = stateSupport.isStateBoolean[stateBooleanIndex++]


    /**
     * Property initializers run after the super constructor returns and before this body, so both
     * helpers exist when loadAttributes runs.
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

    /**
     * Unlike the other constructors, this one passes defStyleRes straight to both helpers.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        borderState.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Border attributes load before state attributes. With no AttributeSet, both helpers get null
     * and zero style values.
     */
    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderState.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * With a null canvas both border hooks are skipped, but the children are still drawn.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.also(borderState::beforeSuperDraw)
        super.dispatchDraw(canvas)
        canvas?.also(borderState::afterSuperDraw)
    }

    /**
     * The superclass refreshes its drawables first, then the border helper's hook runs.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderState.suspectNull(DrawableStateChangedHandler)
    }

    /**
     * The helper may enlarge extraSpace before the array is built, and each set it returns is then
     * merged in. mergeDrawableStates needs free trailing slots, so that extra space must cover
     * them. The second lambda yields the plain superclass set.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = stateSupport.suspectNull({
        val states = super.onCreateDrawableState(stateSupport.beforeSuperCreateDrawableState(extraSpace))
        stateSupport.afterSuperCreateDrawableState().forEach { View.mergeDrawableStates(states, it) }
        states
    }, { super.onCreateDrawableState(extraSpace) })

    /**
     * The superclass stores the pressed flag before the helper's post-press hook runs.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull(SetPressedHandler)
    }

    /**
     * Reads and writes go to the helper's delegate, which holds the value.
     */
    var borderWidth by borderWidthProp

    @Suppress("unused")
    var borderColor by borderColorProp

    var cornerRadius by cornerRadiusProp

    var borderMarginTop by borderMarginTopProp

    @Suppress("unused")
    var borderMarginBottom by borderMarginBottomProp

    var borderMarginStart by borderMarginStartProp

    @Suppress("unused")
    var borderMarginEnd by borderMarginEndProp

    var borderMarginLeft by borderMarginLeftProp

    var borderMarginRight by borderMarginRightProp

    @Suppress("unused")
    var clipToBorder by clipToBorderProp

    override var isStateError by stateErrorProp

    override var isStateLoading by stateLoadingProp

    override var isStateBoolean0 by stateBoolean0Prop

    override var isStateBoolean1 by stateBoolean1Prop

    override var isStateBoolean2 by stateBoolean2Prop

    override var isStateBoolean3 by stateBoolean3Prop

    override var isStateBoolean4 by stateBoolean4Prop

}
