/*
 * For an Optional holding a value that passes the predicate, waits for the mapper's Maybe to
 * finish, drops any value it emits, then re-emits the same Optional; an error from the Maybe fails
 * the result.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalIgnoreDefined<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Maybe<R>
): Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (item.isDefined && predicate(item.getOrThrow())) {
            mapper(item.getOrThrow()).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
