/*
 * Returns a Single of the input item, first waiting for mapper's Completable when predicate
 * accepts it.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ConditionalCompletableItem<T : Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Completable
) : Function<T, SingleSource<out T>> {

    override fun apply(item: T): SingleSource<out T> {
        return if (predicate(item)) {
            // If the Completable errors, the item is never emitted.
            mapper(item).andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
