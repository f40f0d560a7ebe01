/*
 * Passes getOrNull of the Optional to the predicate and mapper, so empty inputs can trigger the
 * mapper too; the Single's result is then replaced by the original Optional via
 * ReplaceOptionalWithValue.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalSingleMapNullable<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Single<R>,
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return if (predicate(item.getOrNull())) {
            mapper(item.getOrNull()).map(ReplaceOptionalWithValue(item))
        } else {
            Single.just(item)
        }
    }
}
