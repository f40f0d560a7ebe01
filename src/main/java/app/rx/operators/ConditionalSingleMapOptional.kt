/*
 * Only for a defined Optional whose value passes the predicate, waits for the mapper's Single and
 * swaps its result back to the input Optional through ReplaceWithOptional; anything else passes
 * straight through.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalSingleMapOptional<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Single<R>,
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (item.isDefined && predicate(item.getOrThrow())) {
            mapper(item.getOrThrow()).map(ReplaceWithOptional(item))
        } else {
            Single.just(item)
        }
    }
}
