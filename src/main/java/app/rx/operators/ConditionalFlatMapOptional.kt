/*
 * A Function for Single.flatMap and similar operators over Optional items: selected items run a
 * side request, and every item comes back as itself.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// For a present value accepted by the predicate, waits for the mapper's Single and then re-emits the original item.
class ConditionalFlatMapOptional<T : Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Single<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    /**
     * getOrThrow runs only after isDefined is true, so it cannot throw for an empty item here.
     */
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // Empty items skip the predicate and mapper entirely and pass through unchanged.
        return if (item.isDefined && predicate(item.getOrThrow())) {
            // The mapper's result is discarded and only its completion is awaited; a mapper error
            // fails this item.
            mapper(item.getOrThrow()).map { item }
        } else {
            Single.just(item)
        }
    }
}
