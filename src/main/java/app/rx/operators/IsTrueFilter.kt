/*
 * Filter for a Boolean stream that keeps true values and drops false.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Predicate

object IsTrueFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
