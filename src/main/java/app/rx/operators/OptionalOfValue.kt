/*
 * Wraps each incoming value by passing it to the Optional constructor.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

object OptionalOfValue : Function<Any, Optional<Any>> {
    override fun apply(it: Any): Optional<Any> = Optional(it)
}
