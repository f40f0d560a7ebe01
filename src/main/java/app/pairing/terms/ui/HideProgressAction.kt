/*
 * An Rx Action that hides the terms screen's progress indicator every time it runs.
 */
package app.pairing.terms.ui

import io.reactivex.functions.Action
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class HideProgressAction(private val activity: TermsActivity) : Action {
    override fun run() {
        activity.hideProgress()
    }
}
