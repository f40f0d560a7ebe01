/*
 * Rx mapper that casts an untyped signal to SuccessState. Use it after SuccessStateFilter so the
 * cast cannot fail.
 */
package app.migration.heavy

import app.migration.heavy.HeavyMigrationViewModel.SuccessState
import io.reactivex.functions.Function

object SuccessStateMapper : Function<Any, SuccessState> {
    override fun apply(it: Any): SuccessState {
        return it as SuccessState
    }
}
