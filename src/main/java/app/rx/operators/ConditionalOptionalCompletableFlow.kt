/*
 * Gives getOrNull's nullable value to predicate; when true, waits for mapper's Completable built
 * from that value and then emits the unchanged Optional, otherwise emits it at once.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ConditionalOptionalCompletableFlow<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val mapper: (T?) -> Completable
) : Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        return when (predicate(item.getOrNull())) {
            true -> mapper(item.getOrNull()).andThen(Single.just(item))
            else -> Single.just(item)
        }
    }
}
