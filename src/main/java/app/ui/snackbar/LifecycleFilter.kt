/*
 * An Rx predicate that lets an emitted Boolean through only when it is true.
 */
package app.ui.snackbar

import io.reactivex.functions.Predicate

internal object LifecycleFilter : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
