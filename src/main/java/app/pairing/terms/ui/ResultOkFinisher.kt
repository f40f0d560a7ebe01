/*
 * When the TermsAgreed signal arrives, sets RESULT_OK on the terms activity and then closes the
 * screen, so the result is set before finish() runs.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class ResultOkFinisher(private val activity: TermsActivity) : (TermsViewModel.TermsAgreed) -> Unit {
    override fun invoke(result: TermsViewModel.TermsAgreed) {
        activity.setResult(TermsActivity.ResultCodes.RESULT_OK)
        activity.activity.finish()
    }
}
