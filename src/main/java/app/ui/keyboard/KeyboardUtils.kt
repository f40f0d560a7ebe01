/*
 * Groups soft-keyboard and cursor helpers for views, edit texts and dialogs. Hiding asks the input
 * method manager at once, while showing first requests focus and posts a ShowKeyboardRunnable 100
 * ms later; both pass the manager's result code to a callback on the main looper. The other
 * helpers each act on one widget and share no state.
 */
package app.ui.keyboard

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat.getSystemService
import app.bundle.getDrawableCompat
import androidx.appcompat.app.AlertDialog

object KeyboardUtils {

    /**
     * Briefly clears and restores the input type so the cursor blinks.
     */
    fun blinkCursor(editText: EditText) {
        val inputType = editText.inputType
        // The type is saved first because TYPE_NULL overwrites it; restoring it leaves the field's
        // input type as before.
        editText.inputType = InputType.TYPE_NULL
        editText.inputType = inputType
    }

    /**
     * Hide keyboard.
     */
    fun hideKeyboard(view: View, onResult: (Int) -> Unit = HideResultIgnorer) {
        // Null when the service is unavailable, in which case nothing is hidden and onResult is
        // never called.
        val imeManager = getSystemService(view.context, InputMethodManager::class.java)
        // Flags 0 puts no implicit-only limit on hiding, and the main-looper handler makes the
        // callback run on the main thread.
        imeManager?.hideSoftInputFromWindow(
            view.windowToken,
            0,
            HideKeyboardResultReceiver(onResult, Handler(Looper.getMainLooper()))
        )
    }

    /**
     * True only when the configuration reports a hardware keyboard as exposed; hidden or undefined
     * gives false.
     */
    fun isHardwareKeyboard(context: Context) =
        context.resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO

    /**
     * Move cursor to the end of text.
     */
    fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    /**
     * `SOFT_INPUT_STATE_VISIBLE` shows the keyboard when the dialog's window gets focus.
     */
    fun openKeyboardWhenShow(dialog: AlertDialog) {
        // Throws if the dialog has no window yet.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun setCursorColor(textView: TextView, color: Int) {
        try {
            // Reads private TextView and editor fields by reflection and stores two color-filtered
            // copies of the cursor drawable; any failure, such as a missing field, is swallowed
            // and the cursor keeps its look.
            val cursorDrawableResField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursorDrawableResField.isAccessible = true
            val cursorDrawableResId = cursorDrawableResField.getInt(textView)

            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField.get(textView)

            val cursorDrawableField = editor.javaClass.getDeclaredField("mCursorDrawable")
            cursorDrawableField.isAccessible = true
            val drawables = arrayOfNulls<Drawable>(2)
            drawables[0] = textView.context.getDrawableCompat(cursorDrawableResId)
            drawables[1] = textView.context.getDrawableCompat(cursorDrawableResId)
            drawables[0]!!.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            drawables[1]!!.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            cursorDrawableField.set(editor, drawables)
        } catch (_: Exception) {
        }
    }

    /**
     * Show keyboard after `100ms`.
     * The view will request focus and show keyboard on screen.
     * [onResult] will returns keyboard status.
     */
    fun showKeyboard(view: View, onResult: (Int) -> Unit = ShowResultIgnorer) {
        // Focus is requested before posting so the delayed show acts on a focused view.
        view.requestFocus()
        view.postDelayed(ShowKeyboardRunnable(view, onResult), 100)
    }

}
