/*
 * Negates a boolean, passing only false values through a filter.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate

internal object IsFalsePredicate : Predicate<Boolean> {
	override fun test(it: Boolean) = !it
}
