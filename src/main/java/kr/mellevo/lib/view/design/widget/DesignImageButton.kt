/*
 * An image button that hands border drawing and extra drawable states to two helpers, BorderHelper
 * and StateDrawableHelper. Each public property is a Kotlin delegate backed by a property object
 * taken from one of the helpers, so every read and write goes through that helper. Each
 * constructor loads XML attributes into both helpers. Drawing wraps super.onDraw between the
 * border helper's before and after calls. The state helper changes the extra space passed to
 * onCreateDrawableState and merges its own state arrays into the result.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags
import androidx.appcompat.widget.AppCompatImageButton

class DesignImageButton : AppCompatImageButton, ViewStateFlags {

    private val borderHelper = BorderHelper { this }

    private val borderWidthProperty = borderHelper.borderWidth
    var borderWidth by borderWidthProperty

    private val borderColorProperty = borderHelper.borderColor
    var borderColor by borderColorProperty

    private val cornerRadiusProperty = borderHelper.cornerRadius
    var cornerRadius by cornerRadiusProperty

    private val borderMarginTopProperty = borderHelper.borderMarginTop
    var borderMarginTop by borderMarginTopProperty

    private val borderMarginBottomProperty = borderHelper.borderMarginBottom
    var borderMarginBottom by borderMarginBottomProperty

    private val borderMarginStartProperty = borderHelper.borderMarginStart
    var borderMarginStart by borderMarginStartProperty

    private val borderMarginEndProperty = borderHelper.borderMarginEnd
    var borderMarginEnd by borderMarginEndProperty

    private val borderMarginLeftProperty = borderHelper.borderMarginLeft
    var borderMarginLeft by borderMarginLeftProperty

    private val borderMarginRightProperty = borderHelper.borderMarginRight
    var borderMarginRight by borderMarginRightProperty

    private val clipToBorderProperty = borderHelper.clipToBorder
    var clipToBorder by clipToBorderProperty

    private val stateSupport = StateDrawableHelper { this }

    private val stateErrorProperty = stateSupport.isStateError
    override var isStateError by stateErrorProperty

    private val stateLoadingProperty = stateSupport.isStateLoading
    override var isStateLoading by stateLoadingProperty

    /**
     * Incremented as each field below is initialised, so the five boolean properties take slots 0
     * to 4 of isStateBoolean in declaration order; reordering these fields changes the mapping.
     */
    private var stateIndex = 0

    private val stateBoolean0Property = stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean0 by stateBoolean0Property

    private val stateBoolean1Property = stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean1 by stateBoolean1Property

    private val stateBoolean2Property = stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean2 by stateBoolean2Property

    private val stateBoolean3Property = stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean3 by stateBoolean3Property

    private val stateBoolean4Property = stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean4 by stateBoolean4Property

    /**
     * With no attribute set, both helpers load with a null set and zero style attribute and
     * resource.
     */
    constructor(context: Context) : super(context) {
        loadFromAttributesWithDefaults(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadFromAttributesWithDefaults(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadFromAttributesWithDefaults(attrs, defStyleAttr)
    }

    /**
     * AppCompatImageButton has no constructor that takes a style resource, so defStyleRes reaches
     * only the helpers.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        loadFromAttributesWithDefaults(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Loads the attributes used by the border and state helpers.
     */
    private fun loadFromAttributesWithDefaults(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderHelper.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The super constructor can call overridden methods before this class's field initialisers
        // run, so borderHelper may still read null at that point; the call is wrapped in
        // suspectNull.
        borderHelper.suspectNull {
            it.afterSuperDrawableStateChanged()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The second block calls super with the unchanged extraSpace.
        return stateSupport.suspectNull ({ it ->
            val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            val states = super.onCreateDrawableState(newExtraSpace)
            // mergeDrawableStates copies each array into the free slots at the end of states, so
            // the extra space requested from the helper must cover all of them.
            stateSupport.afterSuperCreateDrawableState().forEach {
                View.mergeDrawableStates(states, it)
            }
            states
        }, {
            super.onCreateDrawableState(extraSpace)
        })
    }

    override fun onDraw(canvas: Canvas?) {
        // A null canvas skips both border calls, but super.onDraw still runs.
        canvas?.also(borderHelper::beforeSuperDraw)
        super.onDraw(canvas)
        canvas?.also(borderHelper::afterSuperDraw)
    }

    override fun setPressed(pressed: Boolean) {
        // Runs after super so the helper sees the updated pressed state.
        super.setPressed(pressed)
        stateSupport.suspectNull {
            it.afterSuperSetPressed()
        }
    }
}
