/*
 * Ignores the incoming list, whatever its size, and returns the Optional given at construction.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalConstantFromList<T : Any, R : Any>(
    private val value: Optional<T>
) : Function<List<R>, Optional<T>> {
    override fun apply(t: List<R>): Optional<T> = value
}
