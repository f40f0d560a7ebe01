/*
 * Precondition helpers for Rx sources: a null check, and main-thread checks that report failure
 * through the observer instead of throwing.
 */
package app.threading

import android.os.Looper
import io.reactivex.CompletableObserver
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.util.Objects

object ThreadChecker {
    fun checkNotNull(observable: Any?, message: String) {
        Objects.requireNonNull(observable, message)
    }

    fun checkMainThread(observer: Observer<*>): Boolean {
        // myLooper returns null on a thread without a Looper, and that also counts as off the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            // False tells the caller the observer already got an empty disposable and an error, so
            // it must stop subscribing.
            return false
        }
        return true
    }

    /**
     * Same check for CompletableObserver, as used by ViewScopeProvider.subscribe.
     */
    fun checkMainThread(observer: CompletableObserver): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return false
        }
        return true
    }
}
