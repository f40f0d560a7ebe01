/*
 * Lets only TermsAgreed signals pass from a mixed event stream, ahead of the cast.
 */
package app.pairing.terms.ui

import io.reactivex.functions.Predicate

object TermsResultFilter : Predicate<Any> {
    override fun test(it: Any) = it is TermsViewModel.TermsAgreed
}
