/*
 * It replaces a mapped Single result with the stored Optional, which is how ConditionalOptionalMap
 * re-emits its original input.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class OptionalConstantMapper<T: Any, R: Any>(
        private val value: Optional<T>
): Function<R, Optional<T>> {

    override fun apply(it: R): Optional<T> = value

}
