/*
 * Handles a migration SuccessState by returning RESULT_OK to the caller and closing the migration
 * screen.
 */
package app.migration.heavy

import android.app.Activity
import app.migration.heavy.HeavyMigrationViewModel.SuccessState
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity

class FinishOnSuccessAction(
    private val activity: HeavyMigrationActivity
) : (SuccessState) -> Unit {

    override fun invoke(state: SuccessState) {
        // The result is set before finish so that the caller receives it.
        activity.activity.setResult(Activity.RESULT_OK)
        activity.activity.finish()
    }
}
