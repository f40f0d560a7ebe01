package app.rx.operators

import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

object OptionalWrapper : o_2<Any, Optional<Any>> {
    /**
     * Input is typed non-null, and each item is wrapped as is.
     */
    override fun apply(t: Any): Optional<Any> {
        return Optional(t)
    }
}
