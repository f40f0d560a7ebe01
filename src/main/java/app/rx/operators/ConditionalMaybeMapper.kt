package app.rx.operators

import i.a.k0
import i.a.q0
import i.a.w0.o_2

class ConditionalMaybeMapper<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> k0<R>
) : o_2<T, q0<out T>> {
    override fun apply(item: T): q0<out T> {
        return if (predicate.invoke(item)) {
            // ReplaceWithValue swaps action's result for the item, so type R never reaches the
            // output.
            action.invoke(item).map(ReplaceWithValue(item))
        } else {
            k0.just(item)
        }
    }
}
