/*
 * Produces DeepLinkRouter objects, passing each one a BundleExtras taken from the stored provider
 * at the moment get() is called.
 */
package app.chat.connection;

import app.bundle.BundleExtras;
import javax.inject.Provider;

public final class DeepLinkRouterFactory implements Provider {
  /**
   * Supplies the BundleExtras given to the router's constructor.
   */
  public final Provider<BundleExtras> clockProvider;

  public DeepLinkRouterFactory(Provider<BundleExtras> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public DeepLinkRouter get() {
    return newInstance(clockProvider.get());
  }

  public static DeepLinkRouterFactory create(Provider<BundleExtras> clockProvider) {
    return new DeepLinkRouterFactory(clockProvider);
  }

  public static DeepLinkRouter newInstance(BundleExtras clock) {
    return new DeepLinkRouter(clock);
  }
}
