/*
 * Predicate that passes a Boolean through, so a filter keeps only true values.
 */
package app.rx.operators

import io.reactivex.functions.Predicate

object TrueBooleanFilter : Predicate<Boolean>              { override fun test(it: Boolean) = it }
