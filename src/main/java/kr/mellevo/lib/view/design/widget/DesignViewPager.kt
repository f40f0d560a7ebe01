/*
 * A ViewPager that can draw a border around its pages, expose extra drawable states and turn off
 * paging by touch or arrow key. Both constructors pass any XML attributes to initFromAttributes,
 * which hands them to the border and state helpers and reads the swipe flag. The border properties
 * delegate to borderSupport, which wraps the drawing of child pages in dispatchDraw. The state
 * flags delegate to stateSupport, which adds its states when the drawable state is built. While
 * isSwipeEnabled is false, touch interception, touch handling and arrow-key paging are all
 * refused.
 */
package kr.mellevo.lib.view.design.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kr.mellevo.pairing.owner.R
import app.errors.suspectNull
import app.logging.logError
import app.bundle.use
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags

open class DesignViewPager : ViewPager, ViewStateFlags {

    /**
     * Property delegate for a boolean that starts as true and can be overwritten from one
     * styleable index of a TypedArray.
     */
    class StyleableBooleanProperty(private val styleableRes: Int) : ReadWriteProperty<Any?, Boolean> {

        var value = true

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return this.value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            this.value = value
        }

        /**
         * Passes the current value as the default, so a missing attribute keeps it; for
         * swipeEnabled, swiping therefore stays on unless the XML turns it off.
         */
        fun loadFrom(typedArray: TypedArray) {
            this.value = typedArray.getBoolean(styleableRes, this.value)
        }
    }

    constructor(context: Context) : super(context) {
        initFromAttributes(this, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(this, attrs)
    }

    companion object {
        /**
         * Runs from each constructor body, after the property initializers, so the helpers and
         * swipeEnabledAttribute already exist here.
         */
        fun initFromAttributes(pager: DesignViewPager, set: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
            pager.borderSupport.loadFromAttributes(set, defStyleAttr, defStyleRes)
            pager.stateSupport.loadFromAttributes(set, defStyleAttr, defStyleRes)
            val a = pager.context.obtainStyledAttributes(set, R.styleable.DesignViewPager, defStyleAttr, defStyleRes)
            a.use { pager.swipeEnabledAttribute.loadFrom(this) }
        }
    }

    // region border

    val borderSupport = BorderHelper { this }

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

    /**
     * The border helper runs before and after the children are drawn; with a null canvas both
     * hooks are skipped and only the superclass draws.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.let { borderSupport.beforeSuperDraw(it) }
        super.dispatchDraw(canvas)
        canvas?.let { borderSupport.afterSuperDraw(it) }
    }

    // endregion

    // region state

    /**
     * @see [View.setPressed]
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // ViewPager's own constructor can call these overrides before this class's fields are set,
        // so stateSupport may still be null here despite its type.
        stateSupport.suspectNull { it.afterSuperSetPressed() }
    }

    /**
     * @see [View.drawableStateChanged]
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        borderSupport.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    /**
     * @see [View.onCreateDrawableState]
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The second block is the fallback used when stateSupport is not yet set, and it gives the
        // plain superclass state array.
        return stateSupport.suspectNull({
            // The helper enlarges extraSpace so the array from the superclass has room for the
            // custom states merged in below.
            val newExtraSpace = stateSupport.beforeSuperCreateDrawableState(extraSpace)
            val drawableState = super.onCreateDrawableState(newExtraSpace)
            val extraStates = stateSupport.afterSuperCreateDrawableState()
            extraStates.iterator().forEach {
                View.mergeDrawableStates(drawableState, it)
            }
            drawableState
        }, {
            super.onCreateDrawableState(extraSpace)
        })
    }

    private val stateSupport = StateDrawableHelper { this }

    /**
     * Each isStateBoolean property reads and then increments this counter as it is initialized, so
     * the declaration order fixes the slots: isStateBoolean0 gets index 0 and isStateBoolean4 gets
     * index 4. It must be declared above them.
     */
    private var booleanStateIndex = 0

    /**
     * Boolean flag to indicate the error state of the view.
     *
     * @see [ViewStateFlags.isStateError]
     */
    override var isStateError: Boolean by stateSupport.isStateError

    /**
     * Boolean flag to indicate the loading state of the view.
     *
     * @see [ViewStateFlags.isStateLoading]
     */
    override var isStateLoading: Boolean by stateSupport.isStateLoading

    /**
     * User-defined custom boolean flag.
     *
     * @see [ViewStateFlags.isStateBoolean0]
     */
    override var isStateBoolean0: Boolean by stateSupport.isStateBoolean[booleanStateIndex++]

    /**
     * User-defined custom boolean flag.
     *
     * @see [ViewStateFlags.isStateBoolean1]
     */
    override var isStateBoolean1: Boolean by stateSupport.isStateBoolean[booleanStateIndex++]

    /**
     * User-defined custom boolean flag.
     *
     * @see [ViewStateFlags.isStateBoolean2]
     */
    override var isStateBoolean2: Boolean by stateSupport.isStateBoolean[booleanStateIndex++]

    /**
     * User-defined custom boolean flag.
     *
     * @see [ViewStateFlags.isStateBoolean3]
     */
    override var isStateBoolean3: Boolean by stateSupport.isStateBoolean[booleanStateIndex++]

    /**
     * User-defined custom boolean flag.
     *
     * @see [ViewStateFlags.isStateBoolean4]
     */
    override var isStateBoolean4: Boolean by stateSupport.isStateBoolean[booleanStateIndex++]

    // endregion

    // region swipe

    private val swipeEnabledAttribute = StyleableBooleanProperty(R.styleable.DesignViewPager_swipeEnabled)

    var isSwipeEnabled: Boolean by swipeEnabledAttribute

    /**
     * @see [ViewPager.arrowScroll]
     */
    override fun arrowScroll(direction: Int): Boolean {
        // When swiping is off, the key is reported as handled without changing the page.
        return if (isSwipeEnabled) {
            super.arrowScroll(direction)
        } else {
            true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isSwipeEnabled) {
            // An IllegalArgumentException from the superclass is logged and the event is not
            // intercepted.
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                e.logError(this)
                false
            }

        } else {
            // Returning false leaves touches to the child pages, so they keep working while paging
            // is blocked.
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isSwipeEnabled) {
            // Here an IllegalArgumentException gives false without being logged, unlike in
            // onInterceptTouchEvent.
            try {
                super.onTouchEvent(event)
            } catch (e: IllegalArgumentException) {
                false
            }

        } else {
            false
        }
    }

    // endregion
}
