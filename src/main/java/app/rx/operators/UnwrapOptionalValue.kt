/*
 * Extracts each Optional's value through getOrThrow, like UnwrapOptional.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

object UnwrapOptionalValue : Function<Optional<Any>, Any> {
    override fun apply(it: Optional<Any>): Any = it.getOrThrow()
}
