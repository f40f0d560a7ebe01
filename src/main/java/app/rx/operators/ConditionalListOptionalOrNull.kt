package app.rx.operators

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// The predicate and the Flowable receive the possibly absent value; the Optional is re-emitted once it completes.
internal class ConditionalListOptionalOrNull<T: Any, R>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Flowable<R>
): Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // An absent Optional reaches the predicate and mapper as null; the unchanged Optional is
        // emitted only after the Flowable completes.
        return if (predicate(item.getOrNull())) {
            mapper(item.getOrNull()).toList().map(ListConstantOptionalMapTwo<T, R>(item))

        } else {
            Single.just(item)

        }
    }

}
