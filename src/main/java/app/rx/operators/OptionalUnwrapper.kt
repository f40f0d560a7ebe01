package app.rx.operators

import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

object OptionalUnwrapper : o_2<Optional<Any>, Any> {
    override fun apply(t: Optional<Any>): Any {
        // getOrThrow is called unconditionally, so callers must ensure the Optional is defined.
        return t.getOrThrow()
    }
}
