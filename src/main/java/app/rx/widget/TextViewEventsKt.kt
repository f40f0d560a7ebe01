/*
 * Wraps three RxBinding TextView streams (editor action events, editor action ids and text
 * changes) under the same names, each followed by observeOnMain.
 */
package app.rx.widget

import android.widget.TextView
import app.rx.operators.observeOnMain
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding3.widget.editorActionEvents as rxEditorActionEvents
import com.jakewharton.rxbinding3.widget.editorActions as rxEditorActions
import com.jakewharton.rxbinding3.widget.textChanges as rxTextChanges
import io.reactivex.Observable

fun TextView.editorActionEvents(): Observable<TextViewEditorActionEvent> {
    return rxEditorActionEvents()
        .observeOnMain()
}

fun TextView.editorActions(): Observable<Int> {
    return rxEditorActions()
        .observeOnMain()
}

fun TextView.textChanges(): Observable<CharSequence> {
    // Each item is the view's current text; RxBinding also emits the current text once on
    // subscribe.
    return rxTextChanges()
        .observeOnMain()
}
