/*
 * Shadows RxBinding's click, focus-change and long-click streams on View with same-named
 * extensions that add observeOnMain, importing the originals under aliases so the calls are
 * unambiguous.
 */
package app.rx.view

import android.view.View
import app.rx.operators.observeOnMain
import com.jakewharton.rxbinding3.view.clicks as rxClicks
import com.jakewharton.rxbinding3.view.focusChanges as rxFocusChanges
import com.jakewharton.rxbinding3.view.longClicks as rxLongClicks
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> {
    return rxClicks()
        .observeOnMain()
}

fun View.focusChanges(): Observable<Boolean> {
    return rxFocusChanges()
        .observeOnMain()
}

fun View.longClicks(): Observable<Unit> {
    return rxLongClicks()
        .observeOnMain()
}
