/*
 * For a defined Optional whose value passes predicate, runs mapper's Maybe, ignoring any value,
 * then emits the same Optional again; all other inputs pass through.
 */
package app.rx.operators

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalOptionalCompletable<T : Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Maybe<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (item.isDefined && predicate(item.getOrThrow())) {
            // Any error from the Maybe takes the place of the Optional.
            mapper(item.getOrThrow()).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
