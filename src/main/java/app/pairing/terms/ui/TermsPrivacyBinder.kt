/*
 * Pushes each boolean into the view model's termsPrivacy relay, which is one of the four inputs to
 * getTermsAll.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class TermsPrivacyBinder(private val activity: TermsActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.viewModel.termsPrivacy.onNext(enabled)
    }
}
