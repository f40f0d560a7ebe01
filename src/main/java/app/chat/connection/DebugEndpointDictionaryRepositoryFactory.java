/*
 * Creates DebugEndpointDictionaryRepository instances whose single dependency, the DebugApi,
 * arrives as a Lazy handle. The API object is therefore not obtained while the repository is being
 * injected, but on its first use.
 */
package app.chat.connection;

import app.network.debug.DebugApi;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DebugEndpointDictionaryRepositoryFactory implements Provider {
  public final Provider<DebugApi> debugApiProvider;

  public DebugEndpointDictionaryRepositoryFactory(Provider<DebugApi> debugApiProvider) {
    this.debugApiProvider = debugApiProvider;
  }

  @Override
  public DebugEndpointDictionaryRepository get() {
    // Builds a new repository on each call; the DebugApi provider is not invoked here.
    return newInstance(DoubleCheck.lazy(debugApiProvider));
  }

  public static DebugEndpointDictionaryRepositoryFactory create(Provider<DebugApi> debugApiProvider) {
    return new DebugEndpointDictionaryRepositoryFactory(debugApiProvider);
  }

  public static DebugEndpointDictionaryRepository newInstance(Lazy<DebugApi> debugApi) {
    return new DebugEndpointDictionaryRepository(debugApi);
  }
}
