package app.rx.operators

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// Only a defined value that passes the predicate triggers the Flowable; the Optional is re-emitted once it completes.
internal class ConditionalListOptionalMap<T: Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Flowable<R>
): Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (item.isDefined && predicate(item.getOrThrow())) {
            // Only defined values reach getOrThrow; the Flowable's items are collected and
            // discarded, and even an empty Flowable re-emits the Optional once it completes.
            mapper(item.getOrThrow()).toList().map(ListConstantOptionalMapper<T, R>(item))

        } else {
            Single.just(item)

        }
    }

}
