/*
 * Image view that draws a configurable border around its content and adds extra drawable states:
 * error, loading and five boolean flags. Two helpers own the logic, and each is given a lambda
 * that returns this view. Border values and state flags are public properties delegated to objects
 * taken from the helpers, and every constructor loads both helpers from attributes. Drawing,
 * drawable-state creation, state changes and press changes are passed to the helpers around the
 * matching super call.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import app.errors.suspectNull
import app.view.border.BorderHelper
import app.view.border.StateDrawableHelper
import app.view.border.ViewStateFlags
import androidx.appcompat.widget.AppCompatImageView

open class DesignImageView : AppCompatImageView, ViewStateFlags {

    /**
     * [BorderHelper] 를 사용하기 위한 변수입니다.
     */
    private val borderHelper: BorderHelper = BorderHelper { this }

    /**
     * border 를 그리기 위한 속성입니다.
     *
     * @see [borderWidthProperty]
     * @see [borderColorProperty]
     * @see [cornerRadiusProperty]
     * @see [clipToBorderProperty]
     */
    @Suppress("LeakingThis")
    private val borderWidthProperty = borderHelper.borderWidth

    @Suppress("LeakingThis")
    private val borderColorProperty = borderHelper.borderColor

    @Suppress("LeakingThis")
    private val cornerRadiusProperty = borderHelper.cornerRadius

    @Suppress("LeakingThis")
    private val borderMarginTopProperty = borderHelper.borderMarginTop

    @Suppress("LeakingThis")
    private val borderMarginBottomProperty = borderHelper.borderMarginBottom

    @Suppress("LeakingThis")
    private val borderMarginStartProperty = borderHelper.borderMarginStart

    @Suppress("LeakingThis")
    private val borderMarginEndProperty = borderHelper.borderMarginEnd

    @Suppress("LeakingThis")
    private val borderMarginLeftProperty = borderHelper.borderMarginLeft

    @Suppress("LeakingThis")
    private val borderMarginRightProperty = borderHelper.borderMarginRight

    @Suppress("LeakingThis")
    private val clipToBorderProperty = borderHelper.clipToBorder

    /**
     * [StateDrawableHelper] 를 사용하기 위한 변수입니다.
     */
    private val stateHelper: StateDrawableHelper = StateDrawableHelper { this }

    @Suppress("LeakingThis")
    private val stateErrorProperty = stateHelper.isStateError

    @Suppress("LeakingThis")
    private val stateLoadingProperty = stateHelper.isStateLoading

    /**
     * Used only during initialization. Each boolean initializer takes the current slot and then
     * advances it, so declaration order maps Boolean0 to slot 0 through Boolean4 to slot 4,
     * leaving the counter at 5; reordering those fields changes the mapping.
     */
    private var stateIndex = 0

    @Suppress("LeakingThis")
    private val stateBoolean0Property = stateHelper.isStateBoolean[stateIndex++]

    @Suppress("LeakingThis")
    private val stateBoolean1Property = stateHelper.isStateBoolean[stateIndex++]

    @Suppress("LeakingThis")
    private val stateBoolean2Property = stateHelper.isStateBoolean[stateIndex++]

    @Suppress("LeakingThis")
    private val stateBoolean3Property = stateHelper.isStateBoolean[stateIndex++]

    @Suppress("LeakingThis")
    private val stateBoolean4Property = stateHelper.isStateBoolean[stateIndex++]

    /**
     * Each public property forwards its get and set to a delegate captured once from a helper, so
     * reads and writes go straight to the helper's state.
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
    override var isStateError: Boolean by stateErrorProperty
    override var isStateLoading: Boolean by stateLoadingProperty
    override var isStateBoolean0: Boolean by stateBoolean0Property
    override var isStateBoolean1: Boolean by stateBoolean1Property
    override var isStateBoolean2: Boolean by stateBoolean2Property
    override var isStateBoolean3: Boolean by stateBoolean3Property
    override var isStateBoolean4: Boolean by stateBoolean4Property

    /**
     * 생성자에서 사용할 속성의 값들을 로드하도록 합니다.
     *
     * @param attrs 로드해 올 속성 값들을 가지고 있는 [AttributeSet]
     * @param defStyleAttr 로드해 올 속성이 포함된 스타일 속성 id
     * @param defStyleRes 로드해 올 속성이 포함된 스타일 리소스 id
     */
    private fun loadAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) {
        // Border attributes load before state attributes; omitted style arguments default to 0.
        borderHelper.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateHelper.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    constructor(context: Context) : super(context) {
        loadAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        // This repeats the two loads from loadAttributes so that defStyleRes reaches the helpers;
        // the super call receives only three arguments.
        borderHelper.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
        stateHelper.loadFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Kotlin field initializers run after the superclass constructor, so a callback made from
        // that constructor could see borderHelper still unassigned; the call goes through
        // suspectNull.
        borderHelper.suspectNull { it.afterSuperDrawableStateChanged() }
    }

    /**
     * [stateHelper] 를 사용하기 위한 함수를 호출해 드로어블 스테이트 설정이 가능하도록 합니다.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return stateHelper.suspectNull({
            // The helper returns an enlarged extraSpace so that the array built by super has spare
            // room. mergeDrawableStates writes the extra states into that room, which must fit
            // every state merged.
            val newExtraSpace: Int = stateHelper.beforeSuperCreateDrawableState(extraSpace)
            val drawableState = super.onCreateDrawableState(newExtraSpace)
            for (extraStates in stateHelper.afterSuperCreateDrawableState()) mergeDrawableStates(drawableState, extraStates)
            drawableState
        }, {
            // Fallback block that returns the plain super result for the original extraSpace,
            // without any helper states.
            super.onCreateDrawableState(extraSpace)
        })
    }

    /**
     * 부모 클래스의 [onDraw] 함수를 호출하고 [borderHelper] 를 사용해 테두리를 그릴 수 있도록 합니다.
     *
     * @param canvas 해당 View 가 그려질 [Canvas]
     */
    override fun onDraw(canvas: Canvas?) {
        // Helper work wraps super drawing, before and after it. With a null canvas both helper
        // steps are skipped, but super.onDraw is still called.
        canvas?.let { borderHelper.beforeSuperDraw(canvas) }
        super.onDraw(canvas)
        canvas?.let { borderHelper.afterSuperDraw(canvas) }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // The helper is notified only after super has updated the pressed state.
        stateHelper.suspectNull { it.afterSuperSetPressed() }
    }
}
