/*
 * A radio button that hands border drawing, extra drawable states and text shadow and line-height
 * styling to three helper objects, and exposes its checked state as an Rx stream. Each public
 * style property is a delegate into one helper, and each constructor loads all three helpers from
 * the same XML attributes. Overridden View callbacks run the superclass step first or around it,
 * then forward to the matching helper. While a helper is still unassigned during superclass
 * construction, they fall back to plain superclass behaviour.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.LineGravity
import app.view.border.StateDrawableHelper
import app.view.border.TextLayoutOptions
import app.view.border.TextViewStyler
import app.view.border.ViewStateFlags

class DesignRadioButton : AppCompatRadioButton,
    ViewStateFlags,
    TextLayoutOptions {

    /**
     * Each helper receives a function that returns this view, not the view itself.
     */
    private val borderSupport = BorderHelper { this }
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

    private val stateSupport = StateDrawableHelper { this }
    override var isStateError: Boolean by stateSupport.isStateError
    override var isStateLoading: Boolean by stateSupport.isStateLoading

    // Next free slot among the helper's boolean states
    private var stateIndex = 0
    /**
     * Property initializers run in declaration order, so the post-increment gives these five
     * properties slots 0, 1, 2, 3 and 4, leaving stateIndex at 5.
     */
    override var isStateBoolean0: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean1: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean2: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean3: Boolean by stateSupport.isStateBoolean[stateIndex++]
    override var isStateBoolean4: Boolean by stateSupport.isStateBoolean[stateIndex++]

    private val shadowSupport = TextViewStyler<DesignRadioButton> { this }
    override var shadowDx: Int by shadowSupport.shadowDx
    override var shadowDy: Int by shadowSupport.shadowDy
    override var shadowRadius: Int by shadowSupport.shadowRadius
    override var lineHeightCompat: Int by shadowSupport.lineHeightCompat
    override var lineGravity: LineGravity by shadowSupport.lineHeightAlignPadding

    /**
     * Seeded with the checked state at construction, so a new subscriber gets the current value at
     * once; toSerialized lets onNext be called from more than one thread.
     */
    private val checkedSubject = BehaviorSubject.createDefault(isChecked).toSerialized()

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
     * Loads the helpers directly instead of through loadAttributes, so defStyleRes reaches the
     * helpers while the superclass call receives only defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        shadowSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * hide() keeps callers from casting the stream back to a subject and pushing values into it.
     */
    fun checks(): Observable<Boolean> = checkedSubject.hide()

    override fun setShadowColor(value: Int) {
        shadowSupport.shadowColor.setValueImpl(value)
    }

    override fun setSingleLineCompat(value: Boolean) {
        shadowSupport.singleLineCompat.setValueImpl(value)
    }

    // These callbacks can run from the superclass constructor, before the helpers are assigned
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
        shadowSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    /**
     * The helper first enlarges extraSpace so the array built by super has spare slots, then each
     * of its state arrays is merged into that room; without the enlargement mergeDrawableStates
     * would have nowhere to write. The second lambda is the path taken while the helper is not yet
     * assigned.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = stateSupport.suspectNull({
        val extraSpaceWithStates = stateSupport.beforeSuperCreateDrawableState(extraSpace)
        val drawableState = super.onCreateDrawableState(extraSpaceWithStates)
        for (extraState in stateSupport.afterSuperCreateDrawableState()) {
            mergeDrawableStates(drawableState, extraState)
        }
        drawableState
    }, {
        super.onCreateDrawableState(extraSpace)
    })

    /**
     * Border work wraps the superclass drawing; with a null canvas only super runs.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.let(borderSupport::beforeSuperDraw)
        super.onDraw(canvas)
        canvas?.let(borderSupport::afterSuperDraw)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Emits isChecked as read after super, so subscribers see the resulting state, and it
        // emits on every call even when the value is unchanged.
        checkedSubject.suspectNull { it.onNext(isChecked) }
    }

    override fun setLineHeight(lineHeight: Int) {
        super.setLineHeight(lineHeight)
        shadowSupport.suspectNull { it.afterSuperSetLineHeight(lineHeight) }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        shadowSupport.suspectNull { it.afterSuperSetTextAppearance(resId) }
    }

    override fun setTypeface(typeface: Typeface?, style: Int) {
        shadowSupport.suspectNull({
            // The styler receives only the style and decides which typeface and style reach super;
            // the incoming typeface is used only in the fallback path.
            shadowSupport.setTypeface(style) { styledTypeface: Typeface?, styledStyle: Int ->
                super.setTypeface(styledTypeface, styledStyle)
            }
        }, {
            super.setTypeface(typeface, style)
        })
    }

    override fun setTypeface(typeface: Typeface?) {
        shadowSupport.suspectNull({
            shadowSupport.setTypeface(typeface) { styledTypeface: Typeface? ->
                super.setTypeface(styledTypeface)
            }
        }, {
            super.setTypeface(typeface)
        })
    }

    companion object {

        /**
         * Zero defaults mean no default style attribute or resource; all three helpers read the
         * same attributes, in border, state, shadow order.
         */
        private fun loadAttributes(
            button: DesignRadioButton,
            attrs: AttributeSet?,
            defStyleAttr: Int = 0,
            defStyleRes: Int = 0
        ) {
            button.borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            button.stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
            button.shadowSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        }

    }
}
