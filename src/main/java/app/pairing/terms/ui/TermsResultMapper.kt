/*
 * Casts an event to TermsAgreed; any other event throws, so filter the stream first.
 */
package app.pairing.terms.ui

import io.reactivex.functions.Function

object TermsResultMapper : Function<Any, TermsViewModel.TermsAgreed> {
    override fun apply(it: Any) = it as TermsViewModel.TermsAgreed
}
