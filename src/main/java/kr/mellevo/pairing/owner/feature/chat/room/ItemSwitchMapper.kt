/*
 * Discards the input and returns the value captured at construction.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function

internal class ItemSwitchMapper<T, R : Any>(private val value: T) : Function<R, T> {

	override fun apply(it: R) = value

}
