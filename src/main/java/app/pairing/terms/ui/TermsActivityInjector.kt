/*
 * Declares the single hook that performs dependency injection into a TermsActivity.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

interface TermsActivityInjector {
    fun inject(target: TermsActivity)
}
