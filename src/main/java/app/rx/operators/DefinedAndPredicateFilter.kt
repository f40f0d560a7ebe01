/*
 * Accepts an Optional only when it holds a value that passes the wrapped predicate; empty ones
 * never reach the predicate.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Predicate
import kr.mellevo.lib.common.Optional

class DefinedAndPredicateFilter<T : Any>(
    private val predicate: (T) -> Boolean
) : Predicate<Optional<T>> {
    override fun test(it: Optional<T>): Boolean {
        return it.isDefined && predicate(it.getOrThrow())
    }
}
