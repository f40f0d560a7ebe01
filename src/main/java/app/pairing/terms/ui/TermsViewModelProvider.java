/*
 * Produces a TermsViewModel on each get() by calling TermsViewModelModule.provideTermsViewModel
 * with no arguments. A null result throws NullPointerException instead of being returned.
 */
package app.pairing.terms.ui;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TermsViewModelProvider implements Provider<TermsViewModel> {
    public final TermsViewModelModule module;

    public TermsViewModelProvider(TermsViewModelModule module) {
        this.module = module;
    }

    public static TermsViewModelProvider create(TermsViewModelModule module) {
        return new TermsViewModelProvider(module);
    }

    /**
     * Can be called without a provider instance and applies the same null check as get().
     */
    public static TermsViewModel provideTermsViewModel(TermsViewModelModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTermsViewModel());
    }

    @Override
    public TermsViewModel get() {
        return provideTermsViewModel(module);
    }
}
