package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// When the predicate holds, waits for the mapped Single and then emits the original item instead of its result.
internal class ConditionalMapOrJust<T: Any, R: Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Single<R>
): Function<T, SingleSource<out T>> {

    override fun apply(item: T): SingleSource<out T> {
        // Mapper's result is dropped, but its error still fails the Single; a false predicate
        // skips the mapper entirely.
        return if (predicate(item)) mapper(item).map(ConstantMapper<T, R>(item))
                else Single.just(item)
    }

}
