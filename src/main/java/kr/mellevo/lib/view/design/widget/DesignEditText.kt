/*
 * An EditText that draws a border, adds extra drawable states and applies text shadow, line-height
 * and typeface styling by routing each feature through its own helper object. Public properties
 * delegate to those helpers, and framework overrides call into them before or after the matching
 * super call. XML attributes are loaded once, in the constructor bodies, after every helper
 * exists. The suspectNull checks cover the window in which the superclass constructor calls these
 * overrides while the helper fields are still unassigned.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kr.mellevo.pairing.owner.R
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.LineGravity
import app.view.border.StateDrawableHelper
import app.view.border.TextLayoutOptions
import app.view.border.TextViewStyler
import app.view.border.ViewStateFlags

open class DesignEditText : AppCompatEditText, ViewStateFlags, TextLayoutOptions {

    companion object {
        /**
         * Loads attributes into the border, state and text helpers in that order, using the same
         * attrs and style values for each, then always turns the cursor on whatever the attributes
         * said.
         */
        private fun applyAttributes(text: DesignEditText, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
            text.borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            text.stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            text.textSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            text.isCursorVisible = true
        }
    }

    /**
     * Kotlin runs every property initializer before a secondary constructor body, so all three
     * helpers exist when applyAttributes reads attributes here.
     */
    constructor(context: Context) : super(context) {
        applyAttributes(this, null, R.attr.DesignEditText, 0)
    }

    @Suppress("RedundantVisibilityModifier")
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(this, attrs, R.attr.DesignEditText, 0)
    }

    /**
     * A defStyleAttr of 0 becomes R.attr.DesignEditText for both the superclass and the helpers,
     * so both read style values from the same theme attribute.
     */
    @Suppress("RedundantVisibilityModifier")
    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, if (defStyleAttr == 0) R.attr.DesignEditText else defStyleAttr) {
        applyAttributes(this, attrs, if (defStyleAttr == 0) R.attr.DesignEditText else defStyleAttr, 0)
    }

    @Suppress("RedundantVisibilityModifier")
    private val borderSupport: BorderHelper = BorderHelper { this }

    /**
     * Reads and writes of these properties go through borderSupport's delegates, not through
     * fields of this view.
     */
    open var borderWidth: Int by borderSupport.borderWidth
    open var borderColor: ColorStateList? by borderSupport.borderColor
    open var cornerRadius: Float by borderSupport.cornerRadius
    open var borderMarginTop: Int by borderSupport.borderMarginTop
    open var borderMarginBottom: Int by borderSupport.borderMarginBottom
    open var borderMarginStart: Int by borderSupport.borderMarginStart
    open var borderMarginEnd: Int by borderSupport.borderMarginEnd
    open var borderMarginLeft: Int by borderSupport.borderMarginLeft
    open var borderMarginRight: Int by borderSupport.borderMarginRight
    open var clipToBorder: Boolean by borderSupport.clipToBorder

    private val stateSupport = StateDrawableHelper { this }

    override var isStateError: Boolean by stateSupport.isStateError
    override var isStateLoading: Boolean by stateSupport.isStateLoading

    // Each state boolean property takes the next delegate slot in order.
    @Suppress("RedundantVisibilityModifier")
    private var stateBooleanIndex = 0

    /**
     * Initializers run in declaration order, so stateBooleanIndex is 0 here and ends at 5. Slots 0
     * to 4 map to isStateBoolean0 to isStateBoolean4, and reordering these lines changes which
     * property uses which slot.
     */
    override var isStateBoolean0: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean1: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean2: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean3: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]
    override var isStateBoolean4: Boolean by stateSupport.isStateBoolean[stateBooleanIndex++]

    private val textSupport = TextViewStyler { this }

    override var shadowDx: Int by textSupport.shadowDx
    override var shadowDy: Int by textSupport.shadowDy
    override var shadowRadius: Int by textSupport.shadowRadius
    override var lineHeightCompat: Int by textSupport.lineHeightCompat
    override var lineGravity: LineGravity by textSupport.lineHeightAlignPadding

    override fun setTypeface(typeface: Typeface?) {
        // The superclass constructor can call this before textSupport is assigned. In that case
        // the second block calls super directly, with no styling.
        textSupport.suspectNull({ _textSupport ->
            _textSupport.setTypeface(typeface) { super.setTypeface(it) }
        }, {
            super.setTypeface(typeface)
        })
    }

    override fun setTypeface(typeface: Typeface?, style: Int) {
        textSupport.suspectNull({ _textSupport ->
            _textSupport.setTypeface(style) { styledTypeface, styledStyle ->
                super.setTypeface(styledTypeface, styledStyle)
            }
        }, {
            super.setTypeface(typeface, style)
        })
    }

    override fun setShadowColor(color: Int) {
        // The shadow color goes only to the text helper; this override does not call super.
        textSupport.shadowColor.setValueImpl(color)
    }

    @Suppress("RedundantVisibilityModifier")
    public override fun setLineHeight(lineHeight: Int) {
        // Super runs first so the helper's afterSuperSetLineHeight hook sees the line height the
        // framework has just applied.
        super.setLineHeight(lineHeight)
        textSupport.suspectNull { it.afterSuperSetLineHeight(lineHeight) }
    }

    override fun setSingleLineCompat(singleLineCompat: Boolean) {
        textSupport.singleLineCompat.setValueImpl(singleLineCompat)
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        textSupport.suspectNull({ it.afterSuperSetTextAppearance(resId) })
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderSupport.suspectNull({ it.afterSuperDrawableStateChanged() })
        textSupport.suspectNull({ it.afterSuperDrawableStateChanged() })
    }

    @Suppress("RedundantVisibilityModifier")
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The state helper first enlarges extraSpace so the array from super has room. Each state
        // set it returns afterwards is then merged into that array. Without the helper, the
        // unchanged extraSpace goes straight to super.
        return stateSupport.suspectNull({ _stateSupport ->
            _stateSupport.beforeSuperCreateDrawableState(extraSpace).let { _extraSpace ->
                super.onCreateDrawableState(_extraSpace).also { _drawableState ->
                    _stateSupport.afterSuperCreateDrawableState().forEach {
                        mergeDrawableStates(_drawableState, it)
                    }
                }
            }
        }, {
            super.onCreateDrawableState(extraSpace)
        })
    }

    @Suppress("RedundantVisibilityModifier")
    public override fun onDraw(canvas: Canvas?) {
        // Border drawing wraps the text drawing: beforeSuperDraw runs before the text is drawn and
        // afterSuperDraw after it. Both are skipped when the canvas is null.
        if (canvas != null) {
            borderSupport.beforeSuperDraw(canvas)
        }
        super.onDraw(canvas)
        if (canvas != null) {
            borderSupport.afterSuperDraw(canvas)
        }
    }

    @Suppress("RedundantVisibilityModifier")
    public override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // The state helper is told after super has recorded the new pressed value.
        stateSupport.suspectNull({ it.afterSuperSetPressed() })
    }
}
