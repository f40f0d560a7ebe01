/*
 * Callback that forwards each boolean it receives into the view model's location terms stream via
 * onNext.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class LocationTermsPublisher(
    private val activity: TermsActivity
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        activity.viewModel.termsLocation.onNext(value)
    }

}
