/*
 * Provides a HoldViewModel by calling HoldModule.provideHoldViewModel on each get(), with no
 * caching here.
 */
package hold.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HoldViewModelFactory implements Provider<HoldViewModel> {

    public final HoldModule module;

    public HoldViewModelFactory(final HoldModule module) {
        this.module = module;
    }

    public static HoldViewModelFactory create(final HoldModule module) {
        return new HoldViewModelFactory(module);
    }

    public static HoldViewModel provideHoldViewModel(final HoldModule instance) {
        // The module method must not return null; a null result is turned into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideHoldViewModel());
    }

    @Override
    public HoldViewModel get() {
        return provideHoldViewModel(this.module);
    }
}
