/*
 * Each non-null input is wrapped in an Optional through the Optional constructor, and the value
 * itself is kept.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal object OptionalWrapperThree: Function<Any, Optional<Any>> {

    override fun apply(t: Any): Optional<Any> = Optional(t)

}
