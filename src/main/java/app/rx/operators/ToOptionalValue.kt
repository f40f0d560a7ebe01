/*
 * RxJava mapping function that wraps each non-null value in an Optional.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

object ToOptionalValue : Function<Any, Optional<Any>> {
    override fun apply(value: Any): Optional<Any> = Optional(value)
}
