/*
 * For a defined Optional whose value passes the predicate, subscribes to the Completable action
 * and emits the original Optional once it completes; an error from the action propagates instead.
 * Empty or rejected Optionals are emitted straight away.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalConditionalCompletable<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> Completable
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (item.isDefined && predicate.invoke(item.getOrThrow())) {
            action.invoke(item.getOrThrow()).andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
