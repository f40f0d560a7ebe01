/*
 * Maps each Optional to the value its getOrThrow call returns.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

object UnwrapOptional : Function<Optional<Any>, Any> {
    override fun apply(it: Optional<Any>): Any = it.getOrThrow()
}
