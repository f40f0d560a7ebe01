/*
 * Emits Singleton for each click on a toolbar's navigation button. On subscribe it checks the
 * thread, then hands the observer a disposable that is also the click listener, then installs that
 * listener. Disposing clears the toolbar's navigation listener.
 */
package app.ui.widget

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.errors.Singleton
import app.threading.ThreadChecker
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ToolbarNavigationObservable(val toolbar: Toolbar) : Observable<Any>() {

    override fun subscribeActual(observer: Observer<in Any>) {
        val isMainThread = ThreadChecker.checkMainThread(observer)
        // If checkMainThread returns false, subscription ends here and no listener is installed.
        if (!isMainThread) return

        val disposable = NavigationClickDisposable(toolbar, observer)
        // onSubscribe comes before installation, so the observer holds the disposable before any
        // click can reach onClick.
        observer.onSubscribe(disposable)
        toolbar.setNavigationOnClickListener(disposable)
    }

    class NavigationClickDisposable(
        val toolbar: Toolbar,
        val observer: Observer<in Any>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            toolbar.setNavigationOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Drops any click that arrives after dispose but before onDispose has cleared the
            // listener.
            if (!isDisposed) {
                observer.onNext(Singleton)
            }
        }
    }
}
