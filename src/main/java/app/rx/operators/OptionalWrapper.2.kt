package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

/**
 * Wraps every value in an Optional; the Any parameter type excludes null.
 */
object OptionalWrapper : Function<Any, Optional<Any>> {
    override fun apply(it: Any): Optional<Any> = Optional(it)
}
