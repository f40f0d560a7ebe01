/*
 * Rx predicate that passes only ErrorState signals from an untyped signal stream.
 */
package app.migration.heavy

import app.migration.heavy.HeavyMigrationViewModel.ErrorState
import io.reactivex.functions.Predicate

object ErrorStateFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is ErrorState
    }
}
