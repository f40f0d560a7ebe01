package app.rx.operators

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// When the predicate holds, collects the whole Flowable and then emits the original item.
internal class ConditionalListMapOrJust<T: Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Flowable<R>
): Function<T, SingleSource<out T>> {

    override fun apply(item: T): SingleSource<out T> {
        return if (predicate(item)) {
            // toList waits for completion, so an empty Flowable still emits the item, but one that
            // never completes never does.
            mapper(item).toList().map(ListConstantMapper<T, R>(item))
        } else {
            Single.just(item)
        }
    }

}
