/*
 * Pushes each boolean into the view model's termsPairing relay, which is one of the four inputs to
 * getTermsAll.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class PairingBinder(private val activity: TermsActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.viewModel.termsPairing.onNext(enabled)
    }
}
