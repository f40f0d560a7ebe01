package app.rx.operators

import i.a.k0
import i.a.q0
import i.a.s
import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

class NullableCompletableThen<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val action: (T?) -> s<*>
) : o_2<Optional<T>, q0<out Optional<T>>> {

    override fun apply(item: Optional<T>): q0<out Optional<T>> {
        // For an empty Optional, both predicate and action get null from getOrNull, and the
        // original Optional is emitted afterwards.
        return if (predicate.invoke(item.getOrNull())) {
            action.invoke(item.getOrNull()).ignoreElement().andThen(k0.just(item))
        } else {
            k0.just(item)
        }
    }
}
