/*
 * A view that stays focusable no matter how it is built or configured, so it can take focus away
 * from other views. Every constructor calls configureFocus, which turns on focusable and
 * focusable-in-touch-mode through super and, on API 26 and above, marks the view as focused by
 * default. The focusability setters are overridden to do nothing, so XML attributes and later
 * calls cannot turn focus off. eatFocus hides the keyboard for the focused child of a given group,
 * clears that child's focus and returns it.
 */
package kr.mellevo.lib.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.keyboard.KeyboardUtils

class FocusEaterView : View {

    constructor(context: Context) : super(context) {
        // 코드 호출하는 경우 focusable, focusableInTouchMode true로 동작하게함
        configureFocus()
    }

    constructor(context: Context,attrs: AttributeSet) : super(context, attrs) {
        // inflate 뷰 관련 focusable, focusableInTouchMode 파라미터 무시
        configureFocus()
    }

    constructor(context: Context,attrs: AttributeSet,defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // ignore same as above
        configureFocus()
    }

    constructor(context: Context,attrs: AttributeSet,defStyleAttr: Int,defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        configureFocus()
    }

    fun configureFocus() {
        // These go through super because the overrides below do nothing.
        super.setFocusable(true)
        super.setFocusableInTouchMode(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFocusedByDefault(true)
        }
    }

    // FocusEater 자신의 Focusable 상태를 건드리지 않도록 함
    override fun setFocusable(focusable: Boolean) = Unit
    /**
     * The Int overload takes the FOCUSABLE, NOT_FOCUSABLE and FOCUSABLE_AUTO constants, so it is
     * blocked too.
     */
    override fun setFocusable(focusable: Int) = Unit
    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) = Unit

    // PreviousFocusView
    fun eatFocus(target: ViewGroup?): View? {
        try {
            // In a layout preview, or with no group, focus is left alone.
            if (isInEditMode || target == null) {
                return null
            }
            val view = target.focusedChild
            if (view != null) {
                KeyboardUtils.hideKeyboard(view)
                view.clearFocus()
                return view
            }
        } catch (e: Exception) {
            // ignore
        }
        // Null is returned when no child holds focus, and also when any step above throws.
        return null
    }
}
