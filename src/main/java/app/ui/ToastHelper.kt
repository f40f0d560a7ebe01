/*
 * Shows toasts from any thread by posting a Runnable to a Handler on the main looper, so each call
 * returns at once and the toast appears when the main thread runs the task. Each input kind (text,
 * string resource, throwable) has a plain task that uses the given duration. It also has a debug
 * task that is posted only when BuildFlags.DEBUG is set, always uses LENGTH_SHORT and puts a fixed
 * marker before the text.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.errors.orElse
import app.chat.ui.BuildFlags
import app.devtools.App
import app.chat.ui.getServiceMessage

object ToastHelper {

    fun show(text: CharSequence, duration: Int) {
        Handler(Looper.getMainLooper()).post(TextToastTask(text, duration))
    }

    fun debug(text: CharSequence) {
        // The flag is checked before posting, so in non-debug builds nothing is queued.
        if (BuildFlags.DEBUG) {
            Handler(Looper.getMainLooper()).post(DebugTextToastTask(text))
        }
    }

    fun show(resId: Int, duration: Int) {
        Handler(Looper.getMainLooper()).post(ResIdToastTask(resId, duration))
    }

    fun debug(resId: Int) {
        if (BuildFlags.DEBUG) {
            Handler(Looper.getMainLooper()).post(DebugResIdToastTask(resId))
        }
    }

    fun show(throwable: Throwable, duration: Int) {
        Handler(Looper.getMainLooper()).post(ThrowableToastTask(throwable, duration))
    }

    fun debug(throwable: Throwable) {
        if (BuildFlags.DEBUG) {
            Handler(Looper.getMainLooper()).post(DebugThrowableToastTask(throwable))
        }
    }

    /**
     * duration goes straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    class TextToastTask(private val text: CharSequence, private val duration: Int) : Runnable {
        override fun run() {
            Toast.makeText(App.context, text, duration).show()
        }
    }

    class DebugTextToastTask(private val text: CharSequence) : Runnable {
        override fun run() {
            Toast.makeText(App.context, "\uD83D\uDC1B$text", Toast.LENGTH_SHORT).show()
        }
    }

    class ResIdToastTask(private val resId: Int, private val duration: Int) : Runnable {
        override fun run() {
            Toast.makeText(App.context, resId, duration).show()
        }
    }

    class DebugResIdToastTask(private val resId: Int) : Runnable {
        override fun run() {
            // The resource is resolved to text first so the marker can be put before it.
            val text = App.context.getText(resId)
            Toast.makeText(App.context, "\uD83D\uDC1B$text", Toast.LENGTH_SHORT).show()
        }
    }

    class ThrowableToastTask(private val throwable: Throwable, private val duration: Int) : Runnable {
        override fun run() {
            Toast.makeText(App.context, throwable.getServiceMessage(App.context), duration).show()
        }
    }

    class DebugThrowableToastTask(private val throwable: Throwable) : Runnable {
        override fun run() {
            // A blank message becomes null, and the orElse fallback gets the simple class name;
            // for example, IllegalStateException("  ") shows IllegalStateException.
            val text = throwable.message?.ifBlank { null }.orElse { throwable::class.java.simpleName }
            Toast.makeText(App.context, "\uD83D\uDC1B$text", Toast.LENGTH_SHORT).show()
        }
    }

}
