/*
 * Feeds getOrNull() of each Optional to the predicate without an isDefined check. If the predicate
 * returns true, runs the Completable action and emits the original Optional after it completes;
 * otherwise emits the Optional immediately.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalNullableCompletable<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val action: (T?) -> Completable
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (predicate.invoke(item.getOrNull())) {
            action.invoke(item.getOrNull()).andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
