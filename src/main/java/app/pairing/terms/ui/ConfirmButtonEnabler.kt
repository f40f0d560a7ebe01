/*
 * Sets the confirm button's enabled state from each boolean value it receives.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class ConfirmButtonEnabler(private val activity: TermsActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.binding.buttonTermsConfirm.isEnabled = enabled
    }
}
