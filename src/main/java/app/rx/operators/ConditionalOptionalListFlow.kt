/*
 * Tests getOrNull's nullable value with predicate; if accepted, collects mapper's Flowable into a
 * list, then drops the list and emits the original Optional.
 */
package app.rx.operators

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalOptionalListFlow<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Flowable<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return when (predicate(item.getOrNull())) {
            // The Optional appears only after the Flowable completes, and a Flowable error is
            // passed on in its place.
            true -> mapper(item.getOrNull()).toList().map(OptionalListReturnerAlt(item))
            else -> Single.just(item)
        }
    }

    private class OptionalListReturnerAlt<T : Any, R : Any>(private val item: Optional<T>) : Function<List<R>, Optional<T>> {
        override fun apply(it: List<R>): Optional<T> = item
    }
}
