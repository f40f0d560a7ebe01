package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Both branches end in Single.just(item), so action's own element never replaces the item.
 */
class ConditionalCompletableThen<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> Maybe<*>
) : Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        return if (predicate.invoke(item)) {
            // The action runs only when the predicate holds; otherwise it is never invoked.
            action.invoke(item).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}
