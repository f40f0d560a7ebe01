/*
 * Waits for mapper's Completable only for a defined Optional whose value passes predicate, then
 * emits the same Optional; inputs that are not defined or are rejected pass through immediately.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalOptionalCompletableSafe<T : Any, R>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Completable
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // The && ensures getOrThrow and predicate run only when isDefined is true.
        return if (item.isDefined && predicate(item.getOrThrow())) {
            mapper(item.getOrThrow()).andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
