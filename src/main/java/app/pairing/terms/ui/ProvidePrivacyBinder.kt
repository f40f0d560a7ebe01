/*
 * Pushes each boolean into the view model's termsProvidePrivacy relay, which is one of the four
 * values getTermsAll combines.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class ProvidePrivacyBinder(private val activity: TermsActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.viewModel.termsProvidePrivacy.onNext(enabled)
    }
}
