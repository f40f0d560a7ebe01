/*
 * When the predicate accepts an item, waits for the Flowable action to complete and then emits the
 * original item; rejected items are emitted at once.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ConditionalListMapper<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> Flowable<R>
) : Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        return if (predicate.invoke(item)) {
            // The emitted values are collected and dropped by ListToValue, and an error from the
            // action fails the Single.
            action.invoke(item).toList().map(ListToValue(item))
        } else {
            Single.just(item)
        }
    }
}
