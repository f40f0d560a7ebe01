/*
 * Applies background, foreground, foreground tint and minimum height from a styled TypedArray to a
 * DesignComponentButton, and can be passed wherever a (TypedArray) -> Unit callback is accepted;
 * styleHelper turns each framework attribute id into its index in that array.
 */
package app.ui.attr

import android.content.res.TypedArray
import app.bundle.SortedAttrs
import kr.mellevo.common.view.widget.design.DesignComponentButton

class ButtonStyleApplier(
    private val button: DesignComponentButton,
    private val styleHelper: SortedAttrs,
) : (TypedArray) -> Unit {

    /**
     * Applies the styled attributes to the button.
     */
    override fun invoke(typedArray: TypedArray) {
        // Absent drawable attributes read as null, so an unset background or foreground clears the
        // one the button already has.
        button.background = typedArray.getDrawable(styleHelper[android.R.attr.background])
        button.foreground = typedArray.getDrawable(styleHelper[android.R.attr.foreground])
        button.setForegroundTintList(
            typedArray.getColorStateList(styleHelper[android.R.attr.foregroundTint])
        )

        button.minimumHeight = typedArray.getDimensionPixelSize(
            /*index =*/ styleHelper[android.R.attr.minHeight],
            /*defValue =*/ 0
        )
    }
}
