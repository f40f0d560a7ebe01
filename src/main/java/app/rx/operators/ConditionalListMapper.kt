package app.rx.operators

import i.a.k0
import i.a.l_2
import i.a.q0
import i.a.w0.o_2

class ConditionalListMapper<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> l_2<R>
) : o_2<T, q0<out T>> {
    override fun apply(item: T): q0<out T> {
        return if (predicate.invoke(item)) {
            // ListToValue discards the collected list, so the item comes out whatever action
            // yields, even nothing.
            action.invoke(item).toList().map(ListToValue(item))
        } else {
            k0.just(item)
        }
    }
}
