/*
 * Supplies a MainViewModel by calling MainViewModelModule.provideMainViewModel on each get().
 * Whether an instance is reused is up to the module.
 */
package di.feature.main;

import kr.mellevo.pairing.owner.feature.main.MainViewModel;
import kr.mellevo.pairing.owner.feature.main.MainViewModelModule;

@SuppressWarnings("unused" )
public final class MainViewModelProvider implements javax.inject.Provider {

    public final MainViewModelModule module;

    public MainViewModelProvider(MainViewModelModule module) {
        this.module = module;
    }

    @Override
    public MainViewModel get() {
        return provideMainViewModel(module);
    }

    public static MainViewModelProvider create(MainViewModelModule module) {
        return new MainViewModelProvider(module);
    }

    /**
     * Throws a NullPointerException if the module returns null, so a missing view model surfaces
     * at injection rather than later.
     */
    public static MainViewModel provideMainViewModel(MainViewModelModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainViewModel());
    }
}
