/*
 * When predicate accepts the item, runs mapper's Maybe for its side effect only, then emits the
 * same item.
 */
package app.rx.operators

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ConditionalCompletableAndThen<T : Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Maybe<R>
) : Function<T, SingleSource<out T>> {

    override fun apply(item: T): SingleSource<out T> {
        return if (predicate(item)) {
            // Maybe errors propagate, while either success or empty completion leads to the item.
            mapper(item).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
