/*
 * Returns the item itself, but when the predicate holds it first waits for the mapper's Maybe to
 * complete, ignoring any value it emits; a Maybe error fails the result instead.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ConditionalIgnoreThenJust<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Maybe<R>
): Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        return if (predicate(item)) {
            mapper(item).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
