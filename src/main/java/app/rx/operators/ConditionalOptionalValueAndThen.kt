package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// The predicate and the Completable receive the possibly absent value; the Optional itself is re-emitted.
internal class ConditionalOptionalValueAndThen<T: Any, R>(
    private val predicate: (T?) -> Boolean,
    private val completable: (T?) -> Completable
): Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // An absent Optional reaches the predicate as null, unlike the defined-only variant, so
        // both lambdas must handle null input.
        return if (predicate(item.getOrNull())) {
            completable(item.getOrNull()).andThen(Single.just(item))

        } else {
            Single.just(item)

        }
    }

}
