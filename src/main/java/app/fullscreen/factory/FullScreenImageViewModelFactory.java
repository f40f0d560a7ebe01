/*
 * Returns the FullScreenImageViewModel that FullScreenImageModule.provideFullScreenImageViewModel
 * produces. get() calls the module each time and caches nothing of its own. The static
 * provideFullScreenImageViewModel lets the module be asked without building this factory.
 */
package app.fullscreen.factory;

import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FullScreenImageViewModelFactory implements Provider<FullScreenImageViewModel> {
	public final FullScreenImageModule fullScreenImageComponent;

	public FullScreenImageViewModelFactory(FullScreenImageModule fullScreenImageComponent) {
		this.fullScreenImageComponent = fullScreenImageComponent;
	}

	public static FullScreenImageViewModelFactory create(FullScreenImageModule fullScreenImageComponent) {
		return new FullScreenImageViewModelFactory(fullScreenImageComponent);
	}

	@Override
	public FullScreenImageViewModel get() {
		return provideFullScreenImageViewModel(fullScreenImageComponent);
	}

	public static FullScreenImageViewModel provideFullScreenImageViewModel(FullScreenImageModule instance) {
		// If the module returns null, checkNotNullFromProvides throws a NullPointerException
		// rather than passing null on.
		return Preconditions.checkNotNullFromProvides(instance.provideFullScreenImageViewModel());
	}
}
