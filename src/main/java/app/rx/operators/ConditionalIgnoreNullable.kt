/*
 * Gives the predicate and mapper the Optional's getOrNull result, so an empty Optional can still
 * trigger the mapper; the Maybe's value, if any, is dropped and the original Optional is emitted
 * once it finishes.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalIgnoreNullable<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Maybe<R>
): Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (predicate(item.getOrNull())) {
            mapper(item.getOrNull()).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
