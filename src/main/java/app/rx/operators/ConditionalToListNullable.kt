/*
 * Gives getOrNull of the Optional to the predicate and mapper, so empty Optionals can run the
 * mapper; its Flowable is collected to a list, which is then replaced by the input Optional.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalToListNullable<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Flowable<R>,
): Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (predicate(item.getOrNull())) {
            mapper(item.getOrNull()).toList().map(ReplaceListWithOptional(item))
        } else {
            Single.just(item)
        }
    }
}
