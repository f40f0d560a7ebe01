/*
 * Hands out a RevenueViewModel by calling provideRevenueViewModel on the stored RevenueModule with
 * no inputs; get() delegates to the static helper.
 */
package app.revenue.inject;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRevenueViewModelFactory implements Provider {
    public final RevenueModule module;

    public ProvideRevenueViewModelFactory(RevenueModule module) {
        this.module = module;
    }

    public static ProvideRevenueViewModelFactory create(RevenueModule module) {
        return new ProvideRevenueViewModelFactory(module);
    }

    /**
     * Throws rather than return null; each call reaches the module, so whether instances repeat is
     * up to it.
     */
    public static RevenueViewModel provideRevenueViewModel(RevenueModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRevenueViewModel());
    }

    @Override
    public RevenueViewModel get() {
        return provideRevenueViewModel(module);
    }
}
