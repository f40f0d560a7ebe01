/*
 * Gives the Optional's getOrNull value to predicate and mapper as a nullable T; if accepted, waits
 * for mapper's Single, discards its result and emits the same Optional again.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalMapOptional<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Single<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // There is no isDefined check here, so predicate and mapper must cope with whatever
        // getOrNull returns, null included.
        return when (predicate(item.getOrNull())) {
            true -> mapper(item.getOrNull()).map(OptionalReturner(item))
            else -> Single.just(item)
        }
    }

    private class OptionalReturner<T : Any, R : Any>(private val item: Optional<T>) : Function<R, Optional<T>> {
        override fun apply(it: R): Optional<T> = item
    }
}
