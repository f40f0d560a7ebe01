/*
 * For a defined Optional whose value passes the predicate, runs the Flowable action to completion,
 * and OptionalListMapper swaps the collected list for the original Optional; other Optionals are
 * re-emitted as they are.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalOptionalList<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> Flowable<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // The isDefined check short-circuits, so getOrThrow is reached only for defined values.
        return if (item.isDefined && predicate.invoke(item.getOrThrow())) {
            action.invoke(item.getOrThrow()).toList().map(OptionalListMapper(item))
        } else {
            Single.just(item)
        }
    }
}
