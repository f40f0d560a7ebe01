/*
 * Returns the boolean unchanged, passing only true values through a filter.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate

internal object IsTruePredicate : Predicate<Boolean> {
	override fun test(it: Boolean) = it
}
