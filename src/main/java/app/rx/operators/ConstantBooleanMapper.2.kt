package app.rx.operators

import io.reactivex.functions.Function

/**
 * Ignores whether the boolean is true or false and always returns the captured value.
 */
internal class ConstantBooleanMapper<T: Any, R>(private val value: T): Function<Boolean, T> {
    override fun apply(it: Boolean): T = value
}
