package app.rx.operators

import i.a.k0
import i.a.q0
import i.a.s
import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

class OptionalConditionalCompletableIgnore<T : Any, R : Any>(
    private val predicate: (T) -> Boolean,
    private val action: (T) -> s<*>
) : o_2<Optional<T>, q0<out Optional<T>>> {
    override fun apply(item: Optional<T>): q0<out Optional<T>> {
        // isDefined guards getOrThrow, and action's element is discarded by ignoreElement, so the
        // original Optional is always what comes out.
        return if (item.isDefined && predicate.invoke(item.getOrThrow())) {
            action.invoke(item.getOrThrow()).ignoreElement().andThen(k0.just(item))
        } else {
            k0.just(item)
        }
    }
}
