package app.rx.operators

import i.a.w0.o_2

object IdentityMapper : o_2<Any, Any> {
    /**
     * Returns the same reference it received, not a copy.
     */
    override fun apply(t: Any): Any {
        return t
    }
}
