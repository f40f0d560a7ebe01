/*
 * Passes an Optional only if it is defined and its value satisfies the predicate.
 */
package app.rx.operators

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

class DefinedPredicateFilter<T : Any>(
    private val predicate: (T) -> Boolean
) : Predicate<Optional<T>> {
    override fun test(option: Optional<T>): Boolean {
        return option.isDefined && predicate.invoke(option.getOrThrow())
    }
}
