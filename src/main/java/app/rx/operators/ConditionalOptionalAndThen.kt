package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// Only a defined value that passes the predicate triggers the Completable; the Optional itself is re-emitted.
internal class ConditionalOptionalAndThen<T: Any, R>(
    private val predicate: (T) -> Boolean,
    private val completable: (T) -> Completable
): Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // isDefined is checked first, so getOrThrow is reached only for a present value; an absent
        // Optional passes through unchanged.
        return if (item.isDefined && predicate(item.getOrThrow())) {
            completable(item.getOrThrow()).andThen(Single.just(item))

        } else {
            Single.just(item)

        }
    }

}
