/*
 * Runs the mapper's Flowable only for an Optional whose value passes the predicate, collecting its
 * elements to a list that OptionalListReturnerBeta, built from the input, maps to the output;
 * other Optionals are re-emitted unchanged.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalFlatMapToList<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Flowable<R>,
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // isDefined short-circuits, so an empty Optional never reaches getOrThrow or the
        // predicate.
        return if (item.isDefined && predicate(item.getOrThrow())) {
            mapper(item.getOrThrow()).toList().map(OptionalListReturnerBeta<T, R>(item))
        } else {
            Single.just(item)
        }
    }
}
