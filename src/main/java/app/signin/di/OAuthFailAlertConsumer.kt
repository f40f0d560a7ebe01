/*
 * Shows an OAuth failure message in a styled alert dialog with a fixed title and a single confirm
 * button.
 */
package app.signin.di

import app.permissions.StyledAlertDialog
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity

class OAuthFailAlertConsumer(private val activity: SignInActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        StyledAlertDialog(activity.context, R.style.PairingAlertDialogTheme)
                .setTitle(R.string.alert_title_oh)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .show()
    }
}
