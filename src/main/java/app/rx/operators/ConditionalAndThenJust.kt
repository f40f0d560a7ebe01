package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// When the predicate holds, runs the Completable first and then emits the original item.
internal class ConditionalAndThenJust<T: Any, R>(
    private val predicate: (T) -> Boolean,
    private val completable: (T) -> Completable
): Function<T, SingleSource<out T>> {

    override fun apply(item: T): SingleSource<out T> {
        // The item is emitted only after the Completable completes; if the Completable errors,
        // that error replaces the item.
        return if (predicate(item)) completable(item).andThen(Single.just(item))
                else Single.just(item)
    }

}
