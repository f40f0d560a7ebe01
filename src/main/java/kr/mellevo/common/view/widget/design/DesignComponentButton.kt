/*
 * A FrameLayout-based button that inflates a layout holding a Lottie loading view and a text view,
 * then hands its XML attributes to helper objects that handle border drawing, extra drawable
 * states, the loading animation and the text. Each constructor calls initialize, which inflates
 * the layout, binds the views, stores attrs and defStyleAttr, and runs applyComponentStyle.
 * Drawing and drawable-state callbacks are routed through those helpers. While the loading state
 * is set, the text view is hidden.
 */
package kr.mellevo.common.view.widget.design

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.bundle.SortedAttrs
import app.bundle.use
import app.errors.suspectNull
import app.binding.Binder
import app.binding.applyPadding
import app.binding.bindView
import app.binding.setVisible
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags
import kr.mellevo.pairing.owner.R
import app.ui.attr.ButtonStyleApplier
import app.ui.attr.TypedArrayProperty
import app.ui.loading.ButtonTextDelegate
import app.ui.loading.LoadingViewDelegate
import com.airbnb.lottie.LottieAnimationView

open class DesignComponentButton : FrameLayout, ViewStateFlags {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(attrs, defStyleAttr, defStyleRes)
    }

    // Delegates
    private val borderState = BorderHelper { this }
    open var borderWidth by borderState.borderWidth /* Int           */
    open var borderColor by borderState.borderColor /* ColorStateList?*/
    open var cornerRadius by borderState.cornerRadius /* Float         */
    open var borderMarginTop by borderState.borderMarginTop /* Int           */
    open var borderMarginBottom by borderState.borderMarginBottom /* Int           */
    open var borderMarginStart by borderState.borderMarginStart /* Int           */
    open var borderMarginEnd by borderState.borderMarginEnd /* Int           */
    open var borderMarginLeft by borderState.borderMarginLeft /* Int           */
    open var borderMarginRight by borderState.borderMarginRight /* Int           */
    open var clipToBorder by borderState.clipToBorder /* Boolean       */

    private val stateSupport = StateDrawableHelper { this }
    override var isStateError by stateSupport.isStateError /* Boolean */
    override var isStateLoading by stateSupport.isStateLoading /* Boolean */
    /**
     * Counter used only while the properties below are initialized. It gives each isStateBooleanN
     * the next slot, and it must be declared before them.
     */
    private var stateBooleanIndex = 0
    /**
     * Property initializers run in declaration order, so isStateBoolean0 takes slot 0 and
     * isStateBoolean4 takes slot 4. Reordering these lines changes which state each property
     * controls.
     */
    override var isStateBoolean0 by stateSupport.isStateBoolean[stateBooleanIndex++] /* Boolean */
    override var isStateBoolean1 by stateSupport.isStateBoolean[stateBooleanIndex++] /* Boolean */
    override var isStateBoolean2 by stateSupport.isStateBoolean[stateBooleanIndex++] /* Boolean */
    override var isStateBoolean3 by stateSupport.isStateBoolean[stateBooleanIndex++] /* Boolean */
    override var isStateBoolean4 by stateSupport.isStateBoolean[stateBooleanIndex++] /* Boolean */

    /**
     * The view is passed as a lambda because loading_view is declared further down. Its delegate
     * is not yet initialized when this line runs.
     */
    private val loadingState = LoadingViewDelegate(this) { loading_view }
    var loadingAnimation by loadingState.delegates.loadingAnimation /* int */
    var loadingAnimationDisabled by loadingState.delegates.loadingAnimationDisabled /* int */

    private val textState = ButtonTextDelegate(this) { text_view }
    open var text by textState.delegates.text /* CharSequence      */
    open var textColor by textState.delegates.textColor /* ColorStateList? */

    // Views
    private val loading_view by bindView<LottieAnimationView>(R.id.loading_view)
    private val text_view by bindView<TextView>(R.id.text_view)

    // Attributes
    var attrs: AttributeSet? = null
    var defStyleAttr = 0

    private val foregroundTintHolder = ForegroundTintHolder()

    /**
     * The defaults cover the one-argument constructor, which has no attributes. Inflating with
     * attachToRoot true adds the layout's children directly to this FrameLayout.
     */
    private fun initialize(attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        LayoutInflater.from(context).inflate(R.layout.design_component_button, this, true)
        Binder.bind(this)

        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        // The first call passes isUpdate false. The View superclass constructor has already read
        // padding, background, foreground and minHeight from the same attrs.
        applyComponentStyle(defStyleRes)

        isClickable = true
        isFocusable = true
    }

    /**
     * Reapplies styling later, for example with another defStyleRes. defStyleRes is not stored, so
     * callers must pass it each time, while attrs and defStyleAttr come from the stored fields.
     */
    fun applyComponentStyle(defStyleRes: Int, isUpdate: Boolean = false) {
        if (isUpdate) {
            applyPadding(attrs, defStyleAttr, defStyleRes)
            // obtainStyledAttributes expects attribute ids in ascending order. The applier gets
            // the same sortedAttrs so it can match TypedArray indices back to these attributes.
            val sortedAttrs = SortedAttrs.create(
                android.R.attr.background, android.R.attr.foreground, android.R.attr.foregroundTint, android.R.attr.minHeight
            )
            context.obtainStyledAttributes(attrs, sortedAttrs.toArray(), defStyleAttr, defStyleRes)
                .use(ButtonStyleApplier(this, sortedAttrs))
        }

        context.obtainStyledAttributes(attrs, R.styleable.DesignComponentButton, defStyleAttr, defStyleRes).use {
            // Only the foreground tint is read from this styleable here. The helpers below each
            // load their own attributes.
            foregroundTintHolder.loadFrom(this)
        }
        stateSupport.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        borderState.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        loadingState.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        textState.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    // Util
    override fun draw(canvas: Canvas?) {
        // The border helper gets hooks on both sides of super.draw, so it can act before and after
        // the children are painted.
        canvas?.run { borderState.beforeSuperDraw(this) }
        super.draw(canvas)
        canvas?.run { borderState.afterSuperDraw(this) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The helpers may still be null while the super constructor runs
        borderState.suspectNull { it.afterSuperDrawableStateChanged() }
        loadingState.suspectNull { it.afterSuperDrawableStateChanged() }

        // The foregroundTintHolder null check serves as a sign that construction has finished.
        // Once it has, a loading state of true gives setVisible(false) on the text.
        foregroundTintHolder.suspectNull { text_view.setVisible(isStateLoading.not()) }
    }

    /**
     * While stateSupport is still null during the super constructor, the plain superclass state is
     * returned. Otherwise extra space is reserved for the helper's states, which are then merged
     * into the array.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = stateSupport.suspectNull({
        val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
        val drawableState = super.onCreateDrawableState(newExtraSpace)
        for (childState in stateSupport.afterSuperCreateDrawableState()) {
            mergeDrawableStates(drawableState, childState)
        }
        drawableState
    }, {
        super.onCreateDrawableState(extraSpace)
    })

    // Binding
    inner class ForegroundTintHolder {
        // The tint is applied to text_view rather than to this FrameLayout's own foreground.
        val foregroundTint = TypedArrayProperty.ofColorStateList(R.styleable.DesignComponentButton_android_foregroundTint) {
            text_view.foregroundTintList = it
        }

        // Loads each listed property from the same TypedArray, so a new property only needs to be
        // added to the list.
        fun loadFrom(typedArray: TypedArray) = listOf(foregroundTint).forEach { delegate ->
            delegate.loadFrom(typedArray)
        }
    }
}
