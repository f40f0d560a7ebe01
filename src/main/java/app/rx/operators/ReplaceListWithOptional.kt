/*
 * Throws away the collected list, even an empty one, and returns the Optional captured at
 * construction instead.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ReplaceListWithOptional<T : Any, R>(
    private val value: Optional<T>
) : Function<List<R>, Optional<T>> {
    override fun apply(it: List<R>): Optional<T> = value
}
