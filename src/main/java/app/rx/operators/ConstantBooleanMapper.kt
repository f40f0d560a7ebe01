/*
 * Maps any Boolean, true or false, to the captured value.
 */
package app.rx.operators

import io.reactivex.functions.Function

class ConstantBooleanMapper<T : Any>(private val value: T) : Function<Boolean, T> { override fun apply(it: Boolean): T = value }
