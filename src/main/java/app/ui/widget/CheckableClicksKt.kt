/*
 * Turn clicks on a checkable view into Booleans. clicksFromCheck emits isChecked as read when each
 * click is mapped, and clicksToCheck emits its inverse.
 */
package app.ui.widget

import android.view.View
import android.widget.Checkable
import app.rx.view.clicks
import io.reactivex.Observable

fun <T> T.clicksFromCheck(): Observable<Boolean>
    where T : View,
          T : Checkable {
    return clicks().map { isChecked }
}

fun <T> T.clicksToCheck(): Observable<Boolean>
    where T : View,
          T : Checkable {
    return clicks().map { !isChecked }
}
