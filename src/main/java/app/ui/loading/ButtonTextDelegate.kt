/*
 * Reads a button's text, text color and text style from the DesignComponentButton styleable and
 * applies each to a TextView. loadFromAttributes passes the resolved attributes to TextDelegates,
 * whose properties push values out through their afterSetValue callbacks.
 */
package app.ui.loading

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.binding.setTextAppearanceAndLineSpacing
import app.bundle.use
import kr.mellevo.pairing.owner.R
import app.ui.attr.TypedArrayProperty
import app.view.border.ViewStateFlags

class ButtonTextDelegate<out T : View>(
    val view: T,
    val textViewProvider: () -> TextView,
) where T : ViewStateFlags {

  val delegates = TextDelegates()

  fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    view.context
        .obtainStyledAttributes(
            attrs,
            R.styleable.DesignComponentButton,
            defStyleAttr,
            defStyleRes,
        )
        .use { typedArray -> delegates.loadFrom(typedArray) }
  }

  inner class TextDelegates {
    /**
     * The TextView is fetched from textViewProvider on each update rather than stored, so it need
     * not exist when this delegate is built.
     */
    val text =
        TypedArrayProperty.ofCharSequence(
            R.styleable.DesignComponentButton_android_text,
            afterSetValue = { newValue -> textViewProvider().text = newValue },
        )

    val textColor =
        TypedArrayProperty.ofColorStateList(
            R.styleable.DesignComponentButton_android_textColor,
            afterSetValue = { newValue -> textViewProvider().setTextColor(newValue) },
        )

    val textViewStyle: TypedArrayProperty<Int> =
        TypedArrayProperty.ofResourceId(
            R.styleable.DesignComponentButton_textViewStyle,
            afterSetValue = { newValue ->
              textViewProvider().setTextAppearanceAndLineSpacing(newValue)
            },
        )

    /**
     * Loaded in list order, so textColor is handled after textViewStyle.
     */
    fun loadFrom(typedArray: TypedArray) {
      // With textColor last, an explicit color overrides any color the style's text appearance
      // sets, instead of being overwritten by it.
      listOf(text, textViewStyle, textColor).forEach { it.loadFrom(typedArray) }
    }
  }
}
