/*
 * Callback that sets the checked state of the terms screen's privacy view to the given boolean.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class PrivacyTermsCheckedSetter(
    private val activity: TermsActivity
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        activity.binding.termsViewPrivacy.setChecked(value)
    }

}
