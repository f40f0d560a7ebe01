/*
 * For accepted items, collects mapper's Flowable into a list, discards the list and emits the
 * original item; other items are emitted unchanged.
 */
package app.rx.operators

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ConditionalFlowableList<T : Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Flowable<R>
) : Function<T, SingleSource<out T>> {

    override fun apply(item: T): SingleSource<out T> {
        return if (predicate(item)) {
            // toList waits for the Flowable to complete, so a stream that never ends never yields
            // the item.
            mapper(item).toList().map(ValueListReturner(item))
        } else {
            Single.just(item)
        }
    }

    class ValueListReturner<T, R>(private val value: T) : Function<List<R>, T> {
        override fun apply(it: List<R>): T = value
    }
}
