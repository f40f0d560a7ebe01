/*
 * Extension functions that pass a success or an error to a Single emitter only while it is not
 * disposed; after disposal the signal is dropped.
 */
package app.rx.operators

import io.reactivex.SingleEmitter
import java.util.NoSuchElementException

/**
 * Reports an empty result as a NoSuchElementException error.
 */
fun <T> SingleEmitter<T>.onEmptySafe() {
    if (!isDisposed) {
        onError(NoSuchElementException())
    }
}

fun <T> SingleEmitter<T>.onErrorSafe(error: Throwable) {
    if (!isDisposed) {
        onError(error)
    }
}

fun <T : Any> SingleEmitter<T>.onSuccessSafe(value: T) {
    if (!isDisposed) {
        onSuccess(value)
    }
}
