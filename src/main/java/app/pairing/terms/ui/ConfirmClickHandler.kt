/*
 * Sends each confirm-button click to the view model's onConfirm, which starts the agreement
 * request.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class ConfirmClickHandler(private val activity: TermsActivity) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        activity.viewModel.onConfirm()
    }
}
