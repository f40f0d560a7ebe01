/*
 * Returns a SignInViewModel from SignInModule.provideSignInViewModel on each get() and passes no
 * dependencies in. A null from the module becomes a NullPointerException.
 */
package app.signin.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel;

public final class SignInViewModelProvider implements Provider<SignInViewModel> {
    public final SignInModule module;

    public SignInViewModelProvider(SignInModule module) {
        this.module = module;
    }

    public static SignInViewModelProvider create(SignInModule module) {
        return new SignInViewModelProvider(module);
    }

    /**
     * Static form of get(), usable without an instance of this provider, with the same null check.
     */
    public static SignInViewModel provideSignInViewModel(SignInModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSignInViewModel());
    }

    @Override
    public SignInViewModel get() {
        return provideSignInViewModel(module);
    }
}
