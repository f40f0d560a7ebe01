/*
 * Any non-null value is an Any, so this test passes every item it receives.
 */
package app.rx.operators

import io.reactivex.functions.Predicate

internal object InstanceOfObjectPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean = it is Any
}
