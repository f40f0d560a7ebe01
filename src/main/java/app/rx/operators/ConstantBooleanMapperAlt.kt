/*
 * Ignores the Boolean input and always returns the stored value.
 */
package app.rx.operators

import io.reactivex.functions.Function

class ConstantBooleanMapperAlt<T : Any>(private val value: T) : Function<Boolean, T> { override fun apply(it: Boolean): T = value }
