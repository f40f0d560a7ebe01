/*
 * Supplies a RequestViewModel by asking RequestModule for one on each get(). Whether that is a new
 * or a shared instance is decided by the module.
 */
package app.request.inject;

import kr.mellevo.pairing.owner.feature.request.RequestViewModel;

@SuppressWarnings("unused" )
public final class RequestViewModelProvider implements javax.inject.Provider {

    public final RequestModule module;

    public RequestViewModelProvider(RequestModule module) {
        this.module = module;
    }

    @Override
    public RequestViewModel get() {
        return provideRequestViewModel(module);
    }

    public static RequestViewModelProvider create(RequestModule module) {
        return new RequestViewModelProvider(module);
    }

    /**
     * A null view model from the module raises a NullPointerException here.
     */
    public static RequestViewModel provideRequestViewModel(RequestModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequestViewModel());
    }
}
