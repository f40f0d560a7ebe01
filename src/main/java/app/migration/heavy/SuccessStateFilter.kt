/*
 * Rx predicate that passes only SuccessState signals from an untyped signal stream.
 */
package app.migration.heavy

import app.migration.heavy.HeavyMigrationViewModel.SuccessState
import io.reactivex.functions.Predicate

object SuccessStateFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is SuccessState
    }
}
