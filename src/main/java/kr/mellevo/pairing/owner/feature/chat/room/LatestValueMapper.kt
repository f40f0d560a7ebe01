/*
 * Replaces any non-null input with the value held since construction.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function

internal class LatestValueMapper<T, R : Any>(private val value: T) : Function<R, T> {

	override fun apply(it: R) = value
}
