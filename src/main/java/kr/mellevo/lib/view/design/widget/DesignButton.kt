/*
 * Button whose border drawing and extra drawable states are handled by two helpers that each
 * receive a reference to the view. Each constructor hands the attributes and style to both helpers
 * once super has finished. The drawing and drawable-state callbacks call into the helpers around
 * the superclass work. The public border and state properties delegate to the helpers.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags
import androidx.appcompat.widget.AppCompatButton

@Suppress("MemberVisibilityCanBePrivate")
open class DesignButton : AppCompatButton, ViewStateFlags {

    private val borderSupport = BorderHelper { this }
    private val stateSupport = StateDrawableHelper { this }

    constructor(context: Context) : super(context) {
        loadAttributes(this, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(this, attrs, defStyleAttr)
    }

    /**
     * defStyleRes reaches only the helpers, because the superclass gets just the first three
     * arguments.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(this, attrs, defStyleAttr, defStyleRes)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // If the superclass constructor triggers this callback, borderSupport is still unassigned,
        // which is why the call is guarded.
        borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The helper's adjusted extraSpace is passed up so the returned array has free tail slots
        // for each state set merged afterwards. The second lambda returns the plain superclass
        // result.
        return stateSupport.suspectNull({
            val updatedExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            super.onCreateDrawableState(updatedExtraSpace).apply {
                stateSupport.afterSuperCreateDrawableState().forEach { mergeDrawableStates(this, it) }
            }
        }, {
            super.onCreateDrawableState(extraSpace)
        })
    }

    override fun onDraw(canvas: Canvas?) {
        // The border helper wraps the superclass draw on both sides. With a null canvas, only the
        // superclass draws.
        canvas?.let { borderSupport.beforeSuperDraw(it) }
        super.onDraw(canvas)
        canvas?.let { borderSupport.afterSuperDraw(it) }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }

    /**
     * The border properties are delegates, so reads and writes go to borderSupport rather than to
     * fields of this class.
     */
    var borderWidth by borderSupport.borderWidth
    var borderColor by borderSupport.borderColor
    var cornerRadius by borderSupport.cornerRadius
    var borderMarginTop by borderSupport.borderMarginTop
    var borderMarginBottom by borderSupport.borderMarginBottom
    var borderMarginStart by borderSupport.borderMarginStart
    var borderMarginEnd by borderSupport.borderMarginEnd
    var borderMarginLeft by borderSupport.borderMarginLeft
    var borderMarginRight by borderSupport.borderMarginRight
    var clipToBorder by borderSupport.clipToBorder

    override var isStateError by stateSupport.isStateError
    override var isStateLoading by stateSupport.isStateLoading

    // Each state boolean property takes the next slot of the helper's array.
    private var nextBooleanIndex = 0
    /**
     * Initializers run in declaration order, so isStateBoolean0 gets slot 0 and so on up to
     * isStateBoolean4 with slot 4.
     */
    override var isStateBoolean0 by stateSupport.isStateBoolean[nextBooleanIndex++]
    override var isStateBoolean1 by stateSupport.isStateBoolean[nextBooleanIndex++]
    override var isStateBoolean2 by stateSupport.isStateBoolean[nextBooleanIndex++]
    override var isStateBoolean3 by stateSupport.isStateBoolean[nextBooleanIndex++]
    override var isStateBoolean4 by stateSupport.isStateBoolean[nextBooleanIndex++]

    companion object {

        /**
         * Both helpers read the same attributes, and the style values default to 0 when a
         * constructor supplies none.
         */
        private fun loadAttributes(view: DesignButton, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
            view.borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            view.stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        }
    }
}
