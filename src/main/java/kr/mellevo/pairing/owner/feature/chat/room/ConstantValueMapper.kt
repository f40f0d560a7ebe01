/*
 * Ignores each input and always returns the value given at construction.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function

internal class ConstantValueMapper<T, R : Any>(private val value: T) : Function<R, T> {
	override fun apply(it: R) = value
}
