package app.rx.operators

import i.a.c
import i.a.k0
import i.a.q0
import i.a.w0.o_2

/**
 * When the predicate fails, action is never invoked and the item goes straight to k0.just.
 */
class ConditionalCompletableAndThen<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> c
) : o_2<T, q0<out T>> {
    override fun apply(item: T): q0<out T> {
        return if (predicate.invoke(item)) {
            action.invoke(item).andThen(k0.just(item))
        } else {
            k0.just(item)
        }
    }
}
