package app.rx.operators

import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

/**
 * Ignores the list and returns the Optional captured at construction, whether defined or empty.
 */
class OptionalConstantFromList<T : Any, R : Any>(
    private val value: Optional<T>
) : o_2<List<R>, Optional<T>> {
    override fun apply(t: List<R>): Optional<T> = value
}
