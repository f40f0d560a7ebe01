/*
 * Extends the text view with three helpers: one draws a border, one adds drawable states, and one
 * manages shadow, line height and typeface. Each helper is built with a lambda returning this
 * view. Public properties delegate to objects owned by the helpers, so setting a property goes
 * straight to the helper. The overridden view hooks call super and then the matching helper hook.
 * Each constructor first runs the super constructor and then loads XML attributes into all three
 * helpers. The super constructor can call overridden hooks before the helper fields are set, so
 * those hooks check the helpers through suspectNull.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.LineGravity
import app.view.border.StateDrawableHelper
import app.view.border.TextLayoutOptions
import app.view.border.TextViewStyler
import app.view.border.ViewStateFlags

open class DesignTextView : AppCompatTextView, ViewStateFlags, TextLayoutOptions {

    companion object {

        /**
         * Loads the border helper, then the state helper, then the shadow helper. It runs in the
         * constructor body, after the field initializers, so all three helpers exist by then.
         */
        private fun loadAttributes(
            target: DesignTextView,
            attrs: AttributeSet?,
            defStyleAttr: Int = 0,
            defStyleRes: Int = 0
        ) {
            target.borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            target.stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            target.shadowSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        }
    }

    /**
     * The lambda hands over the view itself, so the helper can reach it when needed and not only
     * at construction.
     */
    private val borderSupport = BorderHelper { this }

    /* region BorderSupport */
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

    // The helpers may still be null here when the super constructor triggers this call.
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
        shadowSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }
    /* endregion */

    /* region StateSupport */
    private val stateSupport = StateDrawableHelper { this }
    /**
     * Only the delegate object is fetched from stateSupport here; all reads and writes of the
     * state go through it.
     */
    override var isStateError: Boolean by stateSupport.isStateError
    override var isStateLoading: Boolean by stateSupport.isStateLoading

    /**
     * The counter is read and incremented as each delegate below is created, and fields initialize
     * in declaration order. So isStateBoolean0 gets slot 0 and isStateBoolean4 gets slot 4.
     * Reordering these lines changes which slot each property uses.
     */
    private var stateBooleanIndex = 0
    override var isStateBoolean0: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean1: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean2: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean3: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean4: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The helper can change the extraSpace value passed to super, which reserves room in the
        // array. Its extra state sets are then merged into the array super returns. The second
        // block calls super with the original extraSpace and does not involve the helper.
        return stateSupport.suspectNull({
            val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            super.onCreateDrawableState(newExtraSpace).also { drawableState ->
                stateSupport.afterSuperCreateDrawableState().forEach { newState ->
                    View.mergeDrawableStates(drawableState, newState)
                }
            }
        }, {
            super.onCreateDrawableState(extraSpace)
        })
    }

    /**
     * The border hooks run before and after the text is drawn, and only when a canvas is given.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.run { borderSupport.beforeSuperDraw(this) }
        super.onDraw(canvas)
        canvas?.run { borderSupport.afterSuperDraw(this) }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }
    /* endregion */

    /* region ShadowSupport */
    private val shadowSupport = TextViewStyler { this }

    override var shadowDx: Int by shadowSupport.shadowDx
    override var shadowDy: Int by shadowSupport.shadowDy

    override var shadowRadius: Int by shadowSupport.shadowRadius

    override var lineHeightCompat: Int by shadowSupport.lineHeightCompat
    override var lineGravity: LineGravity by shadowSupport.lineHeightAlignPadding

    /**
     * The value is written through setValueImpl on the helper's shadowColor rather than through a
     * delegated property.
     */
    override fun setShadowColor(shadowColor: Int) {
        shadowSupport.shadowColor.setValueImpl(shadowColor)
    }

    override fun setSingleLineCompat(singleLineCompat: Boolean) {
        shadowSupport.singleLineCompat.setValueImpl(singleLineCompat)
    }

    /**
     * super runs first, so the helper reacts to the line height the view already uses.
     */
    override fun setLineHeight(lineHeight: Int) {
        super.setLineHeight(lineHeight)
        shadowSupport.suspectNull { it.afterSuperSetLineHeight(lineHeight) }
    }

    override fun setTextAppearance(textAppearance: Int) {
        super.setTextAppearance(textAppearance)
        shadowSupport.suspectNull { it.afterSuperSetTextAppearance(textAppearance) }
    }

    /**
     * In the helper branch, only the style goes to the helper, and the helper calls back into
     * super with the typeface and style it picks.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        shadowSupport.suspectNull({
            shadowSupport.setTypeface(style) { typeface, typefaceStyle -> super.setTypeface(typeface, typefaceStyle) }
        }, {
            super.setTypeface(tf, style)
        })
    }

    override fun setTypeface(tf: Typeface?) {
        shadowSupport.suspectNull({
            shadowSupport.setTypeface(tf) { super.setTypeface(it) }
        }, {
            super.setTypeface(tf)
        })
    }
    /* endregion */

    constructor(context: Context) : super(context) {
        loadAttributes(this, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(this, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        loadAttributes(this, attrs, defStyleAttr)
    }

    /**
     * This constructor loads the three helpers directly, in the same order as loadAttributes. The
     * super call receives only defStyleAttr, while the helpers also receive defStyleRes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        shadowSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }
}
