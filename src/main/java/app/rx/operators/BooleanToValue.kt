package app.rx.operators

import i.a.w0.o_2

/**
 * The boolean is ignored, so true and false both map to the stored value.
 */
class BooleanToValue<T : Any>(
    private val value: T
) : o_2<Boolean, T> {
    override fun apply(t: Boolean): T = value
}
