/*
 * Extension functions forward completion, errors and values to a FlowableEmitter only while its
 * subscriber has not cancelled.
 */
package app.rx.operators

import io.reactivex.FlowableEmitter

fun <T> FlowableEmitter<T>.onCompleteSafe() {
    if (!isCancelled)
        onComplete()
}

fun <T> FlowableEmitter<T>.onErrorSafe(error: Throwable) {
    if (!isCancelled)
        onError(error)
}

fun <T : Any> FlowableEmitter<T>.onNextSafe(value: T) {
    if (!isCancelled)
        onNext(value)
}
