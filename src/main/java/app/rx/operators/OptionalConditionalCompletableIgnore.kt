/*
 * For a defined Optional whose value passes the predicate, runs the Maybe action, discards any
 * value it yields via ignoreElement, and emits the original Optional once the action finishes.
 * Empty or rejected Optionals are emitted at once.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.Maybe
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalConditionalCompletableIgnore<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> Maybe<*>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (item.isDefined && predicate.invoke(item.getOrThrow())) {
            action.invoke(item.getOrThrow()).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
