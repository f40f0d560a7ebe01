/*
 * Ignores whatever it receives and yields the Optional supplied at construction.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ReplaceWithOptional<T : Any, R : Any>(
    private val value: Optional<T>
) : Function<R, Optional<T>> {
    override fun apply(it: R): Optional<T> = value
}
