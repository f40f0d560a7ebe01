/*
 * Passes an Optional through unchanged, but when it isDefined and predicate accepts its value,
 * first collects mapper's Flowable into a list and waits for that to finish.
 */
package app.rx.operators

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalListOptional<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Flowable<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // The && short-circuits, so predicate and getOrThrow run only when isDefined is true.
        return if (item.isDefined && predicate(item.getOrThrow())) {
            mapper(item.getOrThrow()).toList().map(OptionalListReturner(item))
        } else {
            Single.just(item)
        }
    }

    private class OptionalListReturner<T : Any, R : Any>(private val item: Optional<T>) :
        Function<List<R>, Optional<T>> {
        override fun apply(it: List<R>): Optional<T> = item
    }
}
