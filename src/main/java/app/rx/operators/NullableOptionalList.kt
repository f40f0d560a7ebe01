package app.rx.operators

import i.a.k0
import i.a.l_2
import i.a.q0
import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

class NullableOptionalList<T : Any, R : Any>(
    private val predicate: (T?) -> Boolean,
    private val action: (T?) -> l_2<R>
) : o_2<Optional<T>, q0<out Optional<T>>> {
    override fun apply(item: Optional<T>): q0<out Optional<T>> {
        // predicate receives null for an empty Optional, and if it returns true, action is also
        // called with null.
        return if (predicate.invoke(item.getOrNull())) {
            action.invoke(item.getOrNull()).toList().map(OptionalConstantFromList(item))
        } else {
            k0.just(item)
        }
    }
}
