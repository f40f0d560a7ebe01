package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// Like ConditionalFlatMap, but the predicate and mapper also see an empty value as null.
class ConditionalFlatMapNullable<T : Any, R>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Single<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // Empty items also reach the predicate and mapper, as null.
        return if (predicate(item.getOrNull())) {
            // Waits for the mapper and then re-emits the original item; a mapper error fails this
            // item.
            mapper(item.getOrNull()).map { item }
        } else {
            Single.just(item)
        }
    }
}
