package app.rx.operators

import i.a.w0.o_2

/**
 * List contents are ignored, and even an empty list maps to the stored value.
 */
class ListToValue<T : Any, R : Any>(
    private val value: T
) : o_2<List<R>, T> {
    override fun apply(t: List<R>): T = value
}
