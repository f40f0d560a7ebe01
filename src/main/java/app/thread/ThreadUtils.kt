/*
 * Checks for the main thread by comparing loopers, and hands throwables to the current thread's
 * uncaught exception handler.
 */
package app.thread

import android.os.Looper

internal object ThreadUtils {
    inline val isMain: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

    inline fun uncaught(throwable: Throwable) {
        val t = Thread.currentThread()
        t.uncaughtExceptionHandler?.uncaughtException(t, throwable)
    }
}
