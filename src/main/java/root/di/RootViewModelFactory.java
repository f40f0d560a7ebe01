/*
 * Provides a RootViewModel by calling RootViewModelModule.provideRootViewModel on each get(), with
 * no caching here.
 */
package root.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel;

public final class RootViewModelFactory implements Provider<RootViewModel> {

    public final RootViewModelModule module;

    public RootViewModelFactory(final RootViewModelModule module) {
        this.module = module;
    }

    public static RootViewModelFactory create(final RootViewModelModule module) {
        return new RootViewModelFactory(module);
    }

    public static RootViewModel provideRootViewModel(final RootViewModelModule instance) {
        // The module method must not return null; a null result becomes a NullPointerException
        // instead of an empty field.
        return Preconditions.checkNotNullFromProvides(instance.provideRootViewModel());
    }

    @Override
    public RootViewModel get() {
        return provideRootViewModel(this.module);
    }
}
