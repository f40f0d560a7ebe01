/*
 * Passes each item through unchanged. When the predicate holds, it first runs the mapper's
 * Completable and emits the item only after that completes. If the Completable errors, the result
 * fails instead.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ConditionalCompletableAndThen2<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Completable
): Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        return if (predicate(item)) {
            mapper(item).andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
