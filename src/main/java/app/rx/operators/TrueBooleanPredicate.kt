/*
 * The Boolean is its own result: true items pass and false items are dropped.
 */
package app.rx.operators

import io.reactivex.functions.Predicate

internal object TrueBooleanPredicate: Predicate<Boolean> {

    override fun test(it: Boolean): Boolean = it

}
