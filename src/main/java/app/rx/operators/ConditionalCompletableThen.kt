package app.rx.operators

import i.a.k0
import i.a.q0
import i.a.s
import i.a.w0.o_2

/**
 * Both branches end in k0.just(item), so action's own element never replaces the item.
 */
class ConditionalCompletableThen<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> s<*>
) : o_2<T, q0<out T>> {
    override fun apply(item: T): q0<out T> {
        return if (predicate.invoke(item)) {
            // The action runs only when the predicate holds; otherwise it is never invoked.
            action.invoke(item).ignoreElement().andThen(k0.just(item))
        } else {
            k0.just(item)
        }
    }
}
