package app.rx.operators

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// When the predicate holds, waits for the Maybe to finish, ignoring its value, and then emits the original item.
internal class ConditionalIgnoreThenJust <T: Any, R>(
    private val predicate: (T) -> Boolean,
    private val maybe: (T) -> Maybe<T>
): Function<T, SingleSource<out T>> {

    override fun apply(item: T): SingleSource<out T> {
        // ignoreElement completes both for a value and for an empty Maybe, so either way the
        // original item follows.
        return if (predicate(item)) maybe(item).ignoreElement().andThen(Single.just(item))
                    else Single.just(item)
    }

}
