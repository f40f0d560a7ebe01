package app.rx.operators

import i.a.k0
import i.a.l_2
import i.a.q0
import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

class ConditionalOptionalList<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> l_2<R>
) : o_2<Optional<T>, q0<out Optional<T>>> {
    override fun apply(item: Optional<T>): q0<out Optional<T>> {
        // An empty Optional skips both predicate and action, and the output is always the original
        // Optional, never the collected list.
        return if (item.isDefined && predicate.invoke(item.getOrThrow())) {
            action.invoke(item.getOrThrow()).toList().map(OptionalListMapper(item))
        } else {
            k0.just(item)
        }
    }
}
