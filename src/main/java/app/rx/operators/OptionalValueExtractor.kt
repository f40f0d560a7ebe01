/*
 * Returns the value inside an Optional by calling getOrThrow, with no isDefined guard.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

object OptionalValueExtractor : Function<Optional<Any>, Any> {
    override fun apply(t: Optional<Any>): Any {
        return t.getOrThrow()
    }
}
