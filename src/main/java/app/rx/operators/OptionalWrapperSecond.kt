/*
 * Wraps each value in an Optional built with its constructor, the same as OptionalOfValue.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

object OptionalWrapperSecond : Function<Any, Optional<Any>> {
    override fun apply(it: Any): Optional<Any> = Optional(it)
}
