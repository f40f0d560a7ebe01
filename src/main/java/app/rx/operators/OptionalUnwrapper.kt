/*
 * Unwraps each Optional to its value through getOrThrow, with no isDefined check first.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

object OptionalUnwrapper : Function<Optional<Any>, Any> {
    override fun apply(t: Optional<Any>): Any {
        return t.getOrThrow()
    }
}
