/*
 * Rx mapper that casts an untyped signal to ErrorState. Use it after ErrorStateFilter, or the cast
 * throws.
 */
package app.migration.heavy

import app.migration.heavy.HeavyMigrationViewModel.ErrorState
import io.reactivex.functions.Function

object ErrorStateMapper : Function<Any, ErrorState> {
    override fun apply(it: Any): ErrorState {
        return it as ErrorState
    }
}
