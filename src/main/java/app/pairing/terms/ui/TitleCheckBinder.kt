/*
 * Sets the title view's checked state from each boolean value it receives.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class TitleCheckBinder(private val activity: TermsActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.binding.termsTitle.isChecked = enabled
    }
}
