/*
 * Hands the Optional's getOrNull() value to the predicate. If the predicate accepts it, waits for
 * the Maybe action to finish, drops any element it yields, and then re-emits the original
 * Optional; otherwise re-emits the Optional immediately.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.Maybe
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class NullableCompletableThen<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val action: (T?) -> Maybe<*>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // No isDefined check runs here, so every Optional reaches the predicate.
        return if (predicate.invoke(item.getOrNull())) {
            action.invoke(item.getOrNull()).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
