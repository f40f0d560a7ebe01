/*
 * Writes one boolean to all four term relays, so a single toggle sets or clears every term at
 * once, and getTermsAll re-emits after each write.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class TermsAllBinder(private val activity: TermsActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.viewModel.termsPairing.onNext(enabled)
        activity.viewModel.termsLocation.onNext(enabled)
        activity.viewModel.termsPrivacy.onNext(enabled)
        activity.viewModel.termsProvidePrivacy.onNext(enabled)
    }
}
