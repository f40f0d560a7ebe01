package app.rx.operators

import i.a.c
import i.a.k0
import i.a.q0
import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

class OptionalConditionalCompletable<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> c
) : o_2<Optional<T>, q0<out Optional<T>>> {
    override fun apply(item: Optional<T>): q0<out Optional<T>> {
        // isDefined is checked first, so getOrThrow is never reached on an empty Optional and
        // empty ones skip the action.
        return if (item.isDefined && predicate.invoke(item.getOrThrow())) {
            action.invoke(item.getOrThrow()).andThen(k0.just(item))
        } else {
            k0.just(item)
        }
    }
}
