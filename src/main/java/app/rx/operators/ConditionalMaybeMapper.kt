/*
 * Runs the Single action for items the predicate accepts and maps its result through a
 * ReplaceWithValue built from the item; other items are emitted unchanged.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ConditionalMaybeMapper<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> Single<R>
) : Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        return if (predicate.invoke(item)) {
            action.invoke(item).map(ReplaceWithValue<T, R>(item))
        } else {
            Single.just(item)
        }
    }
}
