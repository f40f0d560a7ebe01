package app.rx.operators

import i.a.c
import i.a.k0
import i.a.q0
import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

class OptionalNullableCompletable<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val action: (T?) -> c
) : o_2<Optional<T>, q0<out Optional<T>>> {
    override fun apply(item: Optional<T>): q0<out Optional<T>> {
        // Unlike the defined-only variants, both predicate and action are called here and receive
        // null for an empty Optional.
        return if (predicate.invoke(item.getOrNull())) {
            action.invoke(item.getOrNull()).andThen(k0.just(item))
        } else {
            k0.just(item)
        }
    }
}
