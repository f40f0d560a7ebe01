/*
 * Provides EndpointViewModel instances by delegating to
 * EndpointViewModelModule.provideEndpointViewModel; no caching happens here, so each get() returns
 * whatever the module returns for that call.
 */
package app.developer.endpoint.factory;

import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EndpointViewModelFactory implements Provider<EndpointViewModel> {
	public final EndpointViewModelModule endpointComponent;

	public EndpointViewModelFactory(EndpointViewModelModule endpointComponent) {
		this.endpointComponent = endpointComponent;
	}

	public static EndpointViewModelFactory create(EndpointViewModelModule endpointComponent) {
		return new EndpointViewModelFactory(endpointComponent);
	}

	@Override
	public EndpointViewModel get() {
		return provideEndpointViewModel(endpointComponent);
	}

	public static EndpointViewModel provideEndpointViewModel(EndpointViewModelModule instance) {
		// A null view model from the module raises a NullPointerException here instead of being
		// handed on.
		return Preconditions.checkNotNullFromProvides(instance.provideEndpointViewModel());
	}
}
