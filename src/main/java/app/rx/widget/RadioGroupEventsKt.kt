/*
 * Wraps RxBinding's checkedChanges for RadioGroup and adds observeOnMain; each item is the id of
 * the checked button.
 */
package app.rx.widget

import android.widget.RadioGroup
import app.rx.operators.observeOnMain
import com.jakewharton.rxbinding3.widget.checkedChanges as rxCheckedChanges
import io.reactivex.Observable

fun RadioGroup.checkedChanges(): Observable<Int> {
    return rxCheckedChanges()
        .observeOnMain()
}
