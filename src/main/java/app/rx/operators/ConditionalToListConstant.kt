/*
 * When the predicate holds, gathers everything the mapper's Flowable emits into a list, then
 * discards it and emits the original item; otherwise emits the item directly.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ConditionalToListConstant<T : Any, R : Any>(
    val predicate: (T) -> Boolean,
    val mapper: (T) -> Flowable<R>
) : Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        return if (predicate(item)) {
            mapper(item).toList().map(ReplaceWithConstant(item))
        } else {
            Single.just(item)
        }
    }
}
