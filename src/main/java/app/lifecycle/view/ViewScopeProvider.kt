/*
 * A Completable scope that ends when a View detaches from its window. subscribe gives the observer
 * its ViewDetachSubscription before anything else. It then errors off the main thread, or for an
 * unattached view; otherwise it registers that subscription as a listener that completes on
 * detach.
 */
package app.lifecycle.view

import android.view.View
import app.threading.ThreadChecker
import com.uber.autodispose.OutsideScopeException
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.android.MainThreadDisposable

class ViewScopeProvider(private val view: View, val suppressOutScope: Boolean = false) : CompletableSource {

    override fun subscribe(observer: CompletableObserver) {
        val subscription = ViewDetachSubscription(view, observer)
        observer.onSubscribe(subscription)

        if (!ThreadChecker.checkMainThread(observer)) {
            return
        }

        //未绑定Window并且没有屏蔽过滤
        if (!view.isAttachedToWindow && view.windowToken == null && !suppressOutScope) {
            observer.onError(OutsideScopeException("View is not attached!"))
            return
        }

        view.addOnAttachStateChangeListener(subscription)
        // Disposed meanwhile: take the listener off again
        if (subscription.isDisposed) {
            view.removeOnAttachStateChangeListener(subscription)
        }
    }

    private class ViewDetachSubscription(private val view: View, private val observer: CompletableObserver) : MainThreadDisposable(),
        View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
        }

        /**
         * Attaching is ignored; only a detach ends the scope, and never after disposal.
         */
        override fun onViewDetachedFromWindow(v: View) {
            if (!isDisposed) {
                observer.onComplete()
            }
        }

        /**
         * MainThreadDisposable runs this on the main thread, where listener changes on views
         * belong.
         */
        override fun onDispose() {
            view.removeOnAttachStateChangeListener(this)
        }

    }
}
