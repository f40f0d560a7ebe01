/*
 * Lets only true Booleans through; each false value is filtered out.
 */
package app.rx.operators

import io.reactivex.functions.Predicate

object TrueBooleanFilterTwo : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}
