package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// Only a defined value that passes the predicate is mapped; the mapped result is replaced by the original Optional.
internal class ConditionalOptionalMap<T: Any, R: Any>(
    private val predicate: (T) -> Boolean,
    private val mapper: (T) -> Single<R>
): Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // The short-circuit keeps getOrThrow off absent values; the mapper's own result is
        // dropped, and only its success or error matters.
        return if (item.isDefined && predicate(item.getOrThrow())) {
            mapper(item.getOrThrow()).map(OptionalConstantMapper<T, R>(item))
        } else {
            Single.just(item)
        }
    }

}
