/*
 * Exposes a toolbar's navigation-icon clicks as a stream of Singleton values by passing
 * ToolbarNavigationObservable through mapIrrelevant.
 */
package app.ui.widget

import androidx.appcompat.widget.Toolbar
import app.errors.Singleton
import app.rx.operators.mapIrrelevant
import io.reactivex.Observable

fun Toolbar.navigationClicks(): Observable<Singleton> {
    return ToolbarNavigationObservable(this).mapIrrelevant()
}
