package app.rx.operators

import i.a.w0.q_2
import kr.mellevo.lib.common.Optional

class DefinedPredicateFilter<T : Any>(
    private val predicate: (T) -> Boolean
) : q_2<Optional<T>> {
    override fun test(option: Optional<T>): Boolean {
        // Short-circuit order matters: isDefined guards getOrThrow, so empty Optionals fail
        // without calling predicate.
        return option.isDefined && predicate.invoke(option.getOrThrow())
    }
}
