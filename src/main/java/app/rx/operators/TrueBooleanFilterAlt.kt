/*
 * Its test returns the input itself, so only true values get through a filter.
 */
package app.rx.operators

import io.reactivex.functions.Predicate

object TrueBooleanFilterAlt             : Predicate<Boolean> { override fun test(it: Boolean) = it }
