package app.rx.operators

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// Only a defined value that passes the predicate triggers the Maybe; its value is ignored and the Optional re-emitted.
internal class ConditionalOptionalIgnoreThenJust <T: Any, R>(
    private val predicate: (T) -> Boolean,
    private val maybe: (T) -> Maybe<T>
): Function<Optional<T>, SingleSource<out Optional<T>>> {

    override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
        // Only defined values reach getOrThrow; a Maybe that succeeds or is empty re-emits the
        // Optional, while a Maybe error fails the Single.
        return if (item.isDefined && predicate(item.getOrThrow())) {
            maybe(item.getOrThrow()).ignoreElement().andThen(Single.just(item))

        } else {
            Single.just(item)

        }
    }

}
