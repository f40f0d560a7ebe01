package app.ui.keyboard

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Briefly clears and restores the input type so the cursor blinks.
 */
fun EditText.blinkCursor() {
    KeyboardUtils.blinkCursor(this)
}

/**
 * Hide keyboard.
 */
fun View.hideKeyboard(onResult: (Int) -> Unit = HideDefaultCallback) {
    // Defaults to HideDefaultCallback rather than HideResultIgnorer. Both do nothing.
    KeyboardUtils.hideKeyboard(this, onResult)
}

fun Context.isHardwareKeyboard(): Boolean =
    KeyboardUtils.isHardwareKeyboard(this)

/**
 * Move cursor to the end of text.
 */
fun EditText.moveCursorToEnd() {
    KeyboardUtils.moveCursorToEnd(this)
}

/**
 * `SOFT_INPUT_STATE_VISIBLE` shows the keyboard when the dialog's window gets focus.
 */
fun AlertDialog.openKeyboardWhenShow() {
    KeyboardUtils.openKeyboardWhenShow(this)
}

fun TextView.setCursorColor(color: Int) {
    KeyboardUtils.setCursorColor(this, color)
}

/**
 * Show keyboard after `100ms`.
 * The view will request focus and show keyboard on screen.
 * [onResult] will returns keyboard status.
 */
fun View.showKeyboard(onResult: (Int) -> Unit = ShowDefaultCallback) {
    // Defaults to ShowDefaultCallback rather than ShowResultIgnorer. Both do nothing.
    KeyboardUtils.showKeyboard(this, onResult)
}

fun View.showKeyboardInScroll(scrollView: ScrollView, offset: Int = 0) {
    // Any result code triggers the scroll, about 100ms after the result arrives, shifted by
    // offset.
    showKeyboard(ShowInScrollCallback(this, scrollView, offset))
}
