package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal object OptionalUnwrapper: Function<Optional<Any>, Any> {

    /**
     * Unwraps with getOrThrow, so callers should pass only defined Optionals here.
     */
    override fun apply(t: Optional<Any>) = t.getOrThrow()

}
