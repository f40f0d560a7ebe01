/*
 * Nullable variant: predicate sees getOrNull's value with no isDefined check, and on acceptance
 * mapper's Maybe is awaited, its value ignored, before the same Optional is emitted.
 */
package app.rx.operators

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalOptionalCompletableAlt<T : Any, R>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Maybe<R>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return when (predicate(item.getOrNull())) {
            true -> mapper(item.getOrNull()).ignoreElement().andThen(Single.just(item))
            else -> Single.just(item)
        }
    }
}
