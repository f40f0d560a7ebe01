/*
 * Posted with a delay by KeyboardUtils.showKeyboard, asks the input method manager to show the
 * keyboard for the view and gives the result code to onResult on the main thread.
 */
package app.ui.keyboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat.getSystemService

internal class ShowKeyboardRunnable(
    private val view: View,
    private val onResult: (Int) -> Unit
) : Runnable {

    override fun run() {
        val imeManager = getSystemService(view.context, InputMethodManager::class.java)
        // With no manager nothing happens and onResult is never called.
        imeManager?.showSoftInput(view,
            InputMethodManager.SHOW_IMPLICIT,
            object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    onResult(resultCode)
                }
            }
        )
    }

}
