/*
 * A RecyclerView that draws a configurable border around its content and exposes extra drawable
 * states: error, loading and five boolean flags. Every constructor reads XML attributes into two
 * helpers, one for the border and one for the states. Each public property delegates to those
 * helpers, so the state lives there rather than in the view. Overrides that the RecyclerView super
 * constructor can trigger reach the helpers through suspectNull.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

class DesignRecyclerView : RecyclerView, ViewStateFlags {

    constructor(context: Context) : super(context) {
        this.loadAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.loadAttributes(attrs, defStyleAttr)
    }

    /**
     * Loads both helpers directly, also passing defStyleRes, the same two calls loadAttributes
     * makes.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        this.borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        this.stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * The zero defaults mean no default style attribute or resource is applied.
     */
    private fun loadAttributes(set: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        this.borderSupport.loadFromAttributes(set, defStyleAttr, defStyleRes)
        this.stateSupport.loadFromAttributes(set, defStyleAttr, defStyleRes)
    }

    //region :: Border
    private val borderSupport = BorderHelper { this }

    /**
     * Each property delegates to a delegate object held by borderSupport, so reading or writing it
     * goes through the helper.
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

    /**
     * The helper gets a hook before and after the children are drawn, which lets it prepare the
     * canvas and then paint over the content. Both hooks are skipped when the canvas is null.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.let { this.borderSupport.beforeSuperDraw(it) }
        super.dispatchDraw(canvas)
        canvas?.let { this.borderSupport.afterSuperDraw(it) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // May run from the super constructor, before the helper is assigned
        this.borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }
    //endregion

    //region :: State
    private val stateSupport = StateDrawableHelper { this }

    override var isStateError by stateSupport.isStateError

    override var isStateLoading by stateSupport.isStateLoading

    /**
     * The indices 0 to 4 map the five flags onto slots of isStateBoolean.
     */
    override var isStateBoolean0 by stateSupport.isStateBoolean[0]
    override var isStateBoolean1 by stateSupport.isStateBoolean[1]
    override var isStateBoolean2 by stateSupport.isStateBoolean[2]
    override var isStateBoolean3 by stateSupport.isStateBoolean[3]
    override var isStateBoolean4 by stateSupport.isStateBoolean[4]

    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        this.stateSupport.suspectNull({
            // The helper enlarges extraSpace first, because mergeDrawableStates only writes into
            // free slots that were reserved when the array was created.
            val newExtraSpace = this.stateSupport.beforeSuperCreateDrawableState(extraSpace)
            super.onCreateDrawableState(newExtraSpace).also { drawableState ->
                // 스테이트 추가
                this.stateSupport.afterSuperCreateDrawableState().forEach {
                    View.mergeDrawableStates(drawableState, it)
                }
            }
        }, {
            // This fallback returns the plain super result without the extra states.
            super.onCreateDrawableState(extraSpace)
        })

    /**
     * The state helper is notified only after the superclass has applied the new pressed value.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        this.stateSupport.suspectNull { it.afterSuperSetPressed() }
    }
    //endregion
}
