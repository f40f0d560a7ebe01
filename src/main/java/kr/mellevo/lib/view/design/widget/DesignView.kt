/*
 * A custom View that hands border drawing and extra drawable states to two helper objects. Each
 * constructor loads the XML attributes into both helpers. The framework callbacks for drawable
 * state, drawing and pressed state are passed to the helpers just before or after the super call.
 * The public border and state properties read and write through property objects taken from those
 * helpers.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

open class DesignView : View, ViewStateFlags {

    constructor(context: Context)
        : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet)
        : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        initFromAttributes(attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        // This has the same effect as initFromAttributes, but passes the caller's non-null attrs
        // and style resource directly.
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Zero for defStyleAttr and defStyleRes means no default style attribute or resource is
     * applied.
     */
    private fun initFromAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * The helper gets this view through a lambda rather than as a constructor argument.
     */
    private val borderSupport = BorderHelper { this }
    /**
     * Each property object is kept in its own field so that the delegated properties further down
     * can use it.
     */
    private val borderWidthProperty: BorderHelper.BorderWidthProperty = borderSupport.borderWidth
    private val borderColorProperty: BorderHelper.ColorProperty = borderSupport.borderColor
    private val cornerRadiusProperty: BorderHelper.CornerRadiusProperty = borderSupport.cornerRadius
    private val borderMarginTopProperty: BorderHelper.MarginProperty = borderSupport.borderMarginTop
    private val borderMarginBottomProperty: BorderHelper.MarginProperty = borderSupport.borderMarginBottom
    private val borderMarginStartProperty: BorderHelper.MarginProperty = borderSupport.borderMarginStart
    private val borderMarginEndProperty: BorderHelper.MarginProperty = borderSupport.borderMarginEnd
    private val borderMarginLeftProperty: BorderHelper.MarginProperty = borderSupport.borderMarginLeft
    private val borderMarginRightProperty: BorderHelper.MarginProperty = borderSupport.borderMarginRight
    private val clipToBorderProperty: BorderHelper.ClipProperty = borderSupport.clipToBorder

    private val stateSupport = StateDrawableHelper { this }
    private val stateErrorProperty: StateDrawableHelper.StateProperty = stateSupport.isStateError
    private val stateLoadingProperty: StateDrawableHelper.StateProperty = stateSupport.isStateLoading

    // Each state boolean takes the next entry of the state support's boolean states.
    private var stateBooleanIndex = 0
    private val stateBoolean0Property: StateDrawableHelper.StateProperty = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean1Property: StateDrawableHelper.StateProperty = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean2Property: StateDrawableHelper.StateProperty = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean3Property: StateDrawableHelper.StateProperty = stateSupport.isStateBoolean[stateBooleanIndex++]
    private val stateBoolean4Property: StateDrawableHelper.StateProperty = stateSupport.isStateBoolean[stateBooleanIndex++]

    override fun drawableStateChanged() {
        // Calling super first lets the helper respond to the state the framework has just
        // refreshed.
        super.drawableStateChanged()
        // View's constructor can call this override before the helper fields are assigned, so the
        // helper may still be null here despite its non-null type.
        borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return stateSupport.suspectNull({
            // The helper enlarges extraSpace by the number of state slots it needs, so super
            // allocates an array with room for them. mergeDrawableStates then copies each returned
            // state set into that spare room.
            val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            val drawableState = super.onCreateDrawableState(newExtraSpace)
            stateSupport.afterSuperCreateDrawableState().forEach { mergeDrawableStates(drawableState, it) }
            drawableState
        }, {
            // This branch is used while the helper may not exist yet, during View's own
            // construction, and it passes through only the caller's extraSpace.
            super.onCreateDrawableState(extraSpace)
        })
    }

    override fun onDraw(canvas: Canvas?) {
        // The helper draws only when a canvas is present, once before the view's own content and
        // once after it.
        canvas?.let { borderSupport.beforeSuperDraw(it) }
        super.onDraw(canvas)
        canvas?.let { borderSupport.afterSuperDraw(it) }
    }

    override fun setPressed(pressed: Boolean) {
        // Calling super first means the helper sees the pressed flag that was just applied.
        super.setPressed(pressed)
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }

    /**
     * Reading or writing these properties goes through the helper's property objects, not through
     * fields of this view.
     */
    var borderWidth: Int by borderWidthProperty
    var borderColor: ColorStateList? by borderColorProperty
    var cornerRadius: Float by cornerRadiusProperty
    var borderMarginTop: Int by borderMarginTopProperty
    var borderMarginBottom: Int by borderMarginBottomProperty
    var borderMarginStart: Int by borderMarginStartProperty
    var borderMarginEnd: Int by borderMarginEndProperty
    var borderMarginLeft: Int by borderMarginLeftProperty
    var borderMarginRight: Int by borderMarginRightProperty
    var clipToBorder: Boolean by clipToBorderProperty

    /**
     * These implement ViewStateFlags by delegating to the state helper's property objects.
     */
    override var isStateError: Boolean by stateErrorProperty
    override var isStateLoading: Boolean by stateLoadingProperty
    override var isStateBoolean0: Boolean by stateBoolean0Property
    override var isStateBoolean1: Boolean by stateBoolean1Property
    override var isStateBoolean2: Boolean by stateBoolean2Property
    override var isStateBoolean3: Boolean by stateBoolean3Property
    override var isStateBoolean4: Boolean by stateBoolean4Property
}
