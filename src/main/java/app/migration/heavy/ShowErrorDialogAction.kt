/*
 * Shows a styled alert with the ErrorState's text and a confirm button, and finishes the migration
 * activity once the dialog is dismissed.
 */
package app.migration.heavy

import app.migration.heavy.HeavyMigrationViewModel.ErrorState
import app.permissions.StyledAlertDialog
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity

class ShowErrorDialogAction(
    private val activity: HeavyMigrationActivity
) : (ErrorState) -> Unit {

    override fun invoke(state: ErrorState) {
        // Every dismissal, whichever way it happens, triggers the finish listener. Unlike the
        // success path, no RESULT_OK is set here.
        StyledAlertDialog(activity.context, R.style.PairingAlertDialogTheme)
            .setTitle(R.string.alert_title_oh)
            .setMessage(state.text)
            .setPositiveButton(R.string.confirm, null)
            .setOnDismissListener { activity.activity.finish() }
            .show()
    }
}
