/*
 * Passes getOrNull() of each Optional to the predicate. When the predicate returns true, the
 * Flowable action is collected to a list and OptionalConstantFromList swaps that list for the
 * original Optional; otherwise the Optional is re-emitted directly.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class NullableOptionalList<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val action: (T?) -> Flowable<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (predicate.invoke(item.getOrNull())) {
            action.invoke(item.getOrNull()).toList().map(OptionalConstantFromList(item))
        } else {
            Single.just(item)
        }
    }
}
