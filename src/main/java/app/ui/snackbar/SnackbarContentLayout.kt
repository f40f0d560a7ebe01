/*
 * The contract for inflated snackbar content: it exposes the message and action text views and
 * supplies content animations that do nothing.
 */
package app.ui.snackbar

import android.widget.TextView
import com.google.android.material.snackbar.ContentViewCallback

interface SnackbarContentLayout : ContentViewCallback {
    val text_message: TextView
    val text_action: TextView

    override fun animateContentIn(delay: Int, duration: Int) = Unit
    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
