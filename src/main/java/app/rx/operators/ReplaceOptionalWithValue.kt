/*
 * Ignores the emitted value and returns the Optional it was built with, restoring a mapped input.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

class ReplaceOptionalWithValue<T : Any, R : Any>(
    private val value: Optional<T>
) : Function<R, Optional<T>> {
    override fun apply(it: R): Optional<T> = value
}
