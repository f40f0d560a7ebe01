/*
 * Injects a TermsViewModel and, given a TermsViewModelModule, produces a TermsActivityInjector.
 */
package app.pairing.terms.ui

interface TermsComponent {
    fun plus(module: TermsViewModelModule): TermsActivityInjector
    fun inject(target: TermsViewModel)
}
