package app.rx.operators

import i.a.w0.o_2

/**
 * Discards its input and always returns the value captured at construction.
 */
class ReplaceWithValue<T : Any, R : Any>(
    private val value: T
) : o_2<R, T> {
    override fun apply(t: R): T {
        return value
    }
}
