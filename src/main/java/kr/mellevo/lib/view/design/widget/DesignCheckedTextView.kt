/*
 * A checked text view that hands border drawing, extra drawable states and text styling (shadow,
 * line height, typeface) to three helper objects and publishes its checked state as a stream. The
 * helpers are created as fields, and each setting is a view property delegated to a property
 * object taken from its helper. Every constructor loads the XML attributes into all three helpers.
 * Overrides of drawable-state, drawing and setter methods call into a helper before or after the
 * superclass. Because the superclass constructor can call these overrides before the subclass
 * fields are assigned, the helper calls are wrapped in suspectNull.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckedTextView

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import kr.mellevo.pairing.owner.R
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.TextLayoutOptions
import app.view.border.TextViewStyler
import app.view.border.ViewStateFlags

open class DesignCheckedTextView : AppCompatCheckedTextView, ViewStateFlags, TextLayoutOptions {

    private val borderSupport: BorderHelper = BorderHelper { this }

    private val borderWidthProperty = borderSupport.borderWidth
    var borderWidth by borderWidthProperty

    private val borderColorProperty = borderSupport.borderColor
    var borderColor by borderColorProperty

    private val cornerRadiusProperty = borderSupport.cornerRadius
    var cornerRadius by cornerRadiusProperty

    private val borderMarginTopProperty = borderSupport.borderMarginTop
    var borderMarginTop by borderMarginTopProperty

    private val borderMarginBottomProperty = borderSupport.borderMarginBottom
    var borderMarginBottom by borderMarginBottomProperty

    private val borderMarginStartProperty = borderSupport.borderMarginStart
    var borderMarginStart by borderMarginStartProperty

    private val borderMarginEndProperty = borderSupport.borderMarginEnd
    var borderMarginEnd by borderMarginEndProperty

    private val borderMarginLeftProperty = borderSupport.borderMarginLeft
    var borderMarginLeft by borderMarginLeftProperty

    private val borderMarginRightProperty = borderSupport.borderMarginRight
    var borderMarginRight by borderMarginRightProperty

    private val clipToBorderProperty = borderSupport.clipToBorder
    var clipToBorder by clipToBorderProperty

    private val stateSupport: StateDrawableHelper = StateDrawableHelper { this }

    private val stateErrorProperty = stateSupport.isStateError
    override var isStateError by stateErrorProperty

    private val stateLoadingProperty = stateSupport.isStateLoading
    override var isStateLoading by stateLoadingProperty

    /**
     * A counter used only while the fields initialise. Each of the five properties below takes the
     * next slot of isStateBoolean, so isStateBoolean0 maps to slot 0 and isStateBoolean4 to slot
     * 4. Reordering these declarations changes which slot each property controls.
     */
    private var booleanStateIndex: Int = 0

    private val stateBoolean0Property = stateSupport.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean0 by stateBoolean0Property

    private val stateBoolean1Property = stateSupport.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean1 by stateBoolean1Property

    private val stateBoolean2Property = stateSupport.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean2 by stateBoolean2Property

    private val stateBoolean3Property = stateSupport.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean3 by stateBoolean3Property

    private val stateBoolean4Property = stateSupport.isStateBoolean[booleanStateIndex++]
    override var isStateBoolean4 by stateBoolean4Property

    /**
     * Supplies the shadow, line-height and typeface behaviour, and also backs setShadowColor and
     * setSingleLineCompat further down.
     */
    private val textSupport: TextViewStyler<DesignCheckedTextView> = TextViewStyler { this }

    private val shadowDxProperty = textSupport.shadowDx
    override var shadowDx by shadowDxProperty

    private val shadowDyProperty = textSupport.shadowDy
    override var shadowDy by shadowDyProperty

    private val shadowRadiusProperty = textSupport.shadowRadius
    override var shadowRadius by shadowRadiusProperty

    private val lineHeightCompatProperty = textSupport.lineHeightCompat
    override var lineHeightCompat by lineHeightCompatProperty

    private val lineGravityProperty = textSupport.lineHeightAlignPadding
    override var lineGravity by lineGravityProperty

    constructor(context: Context) : super(context, null, R.attr.DesignTextView) {
        loadAttributes(null, R.attr.DesignTextView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.attr.DesignTextView) {
        loadAttributes(attrs, R.attr.DesignTextView)
    }

    /**
     * A defStyleAttr of 0 is replaced by R.attr.DesignTextView, both for the super call and for
     * the attribute loading, so callers passing 0 still get the default style.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, if (defStyleAttr == 0) R.attr.DesignTextView else defStyleAttr) {
        loadAttributes(attrs, if (defStyleAttr == 0) R.attr.DesignTextView else defStyleAttr)
    }

    /**
     * This constructor loads the helpers directly instead of through loadAttributes so that
     * defStyleRes reaches them.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, if (defStyleAttr == 0) R.attr.DesignTextView else defStyleAttr) {
        val style = if (defStyleAttr == 0) R.attr.DesignTextView else defStyleAttr
        borderSupport.loadFromAttributes(attrs, style, defStyleRes)
        stateSupport.loadFromAttributes(attrs, style, defStyleRes)
        textSupport.loadFromAttributes(attrs, style, defStyleRes)
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        borderSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        textSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Kotlin runs this initializer after the super constructor and before any secondary
     * constructor body. The default is therefore whatever the superclass holds at that point.
     * Because it is a BehaviorSubject, each new subscriber first receives the current value.
     * toSerialized makes concurrent onNext calls safe to mix.
     */
    private val checkedSubject: Subject<Boolean> = BehaviorSubject.createDefault(isChecked).toSerialized()

    fun checks(): Observable<Boolean> {
        // hide() returns a plain Observable, so callers can subscribe but cannot push values into
        // the subject.
        return checkedSubject.hide()!!
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
        textSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    /**
     * The helper returns an enlarged extraSpace so the array from super has room for its own
     * states. Each extra state set is then merged into that spare room. Without the reservation
     * the merge would overrun the array.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return stateSupport.suspectNull({
            val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            val states = super.onCreateDrawableState(newExtraSpace)
            for (extraStates in stateSupport.afterSuperCreateDrawableState()) {
                mergeDrawableStates(states, extraStates)
            }
            states
        }, {
            // The path used when the helper call is not taken. It returns only the superclass
            // states.
            super.onCreateDrawableState(extraSpace)
        })
    }

    override fun onDraw(canvas: Canvas?) {
        // The border helper runs before and after the normal text drawing. A null canvas skips
        // both helper steps, but super.onDraw still runs.
        canvas?.let(borderSupport::beforeSuperDraw)
        super.onDraw(canvas)
        canvas?.let(borderSupport::afterSuperDraw)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Emits isChecked read back after super.setChecked rather than the argument.
        checkedSubject.suspectNull { it.onNext(isChecked) }
    }

    override fun setLineHeight(lineHeight: Int) {
        super.setLineHeight(lineHeight)
        textSupport.suspectNull { it.afterSuperSetLineHeight(lineHeight) }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }

    override fun setShadowColor(value: Int) {
        // Does not call super. The value goes to the helper's property, which decides how the
        // shadow is applied.
        textSupport.shadowColor.setValueImpl(value)
    }

    override fun setSingleLineCompat(value: Boolean) {
        textSupport.singleLineCompat.setValueImpl(value)
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        textSupport.suspectNull { it.afterSuperSetTextAppearance(resId) }
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        textSupport.suspectNull({
            // The helper works out the final typeface and style and hands them to the lambda,
            // which calls the superclass method. The second block calls super with the original
            // arguments.
            textSupport.setTypeface(style) { styledTypeface, styledStyle ->
                super.setTypeface(styledTypeface, styledStyle) // super
            }
        }, {
            super.setTypeface(tf, style)
        })
    }

    override fun setTypeface(tf: Typeface?) {
        textSupport.suspectNull({
            // Same pattern as the two-argument overload. The helper picks the typeface passed to
            // super, and the fallback passes tf through unchanged.
            textSupport.setTypeface(tf) { styledTypeface ->
                super.setTypeface(styledTypeface) // super
            }
        }, {
            super.setTypeface(tf)
        })
    }
}
