/*
 * Provider of the ErrorHandler that NetworkModule builds from a ContextSupplier and a
 * SignOutManager. get() takes the context supplier at once but passes the sign out manager only as
 * a Lazy, so building the handler does not create that manager.
 */
package app.di.network;

import app.bundle.ContextSupplier;
import app.chat.connection.SignOutManager;
import app.error.handling.ErrorHandler;
import app.network.NetworkModule;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks NetworkModule.provideApi2ErrorFunctions() again; this factory keeps no instance.
 */
public final class NetworkApi2ErrorFunctionsFactory implements Provider<ErrorHandler> {
  public final NetworkModule module;

  public final Provider<ContextSupplier> contextProvider;

  public final Provider<SignOutManager> applicationControllerProvider;

  public NetworkApi2ErrorFunctionsFactory(NetworkModule module, Provider<ContextSupplier> contextProvider, Provider<SignOutManager> applicationControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationControllerProvider = applicationControllerProvider;
  }

  public static NetworkApi2ErrorFunctionsFactory create(NetworkModule module, Provider<ContextSupplier> contextProvider, Provider<SignOutManager> applicationControllerProvider) {
    return new NetworkApi2ErrorFunctionsFactory(module, contextProvider, applicationControllerProvider);
  }

  public static ErrorHandler provideApi2ErrorFunctions(NetworkModule module, ContextSupplier context, Lazy<SignOutManager> applicationController) {
    // checkNotNullFromProvides rejects a null handler with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideApi2ErrorFunctions(context, applicationController));
  }

  @Override
  public ErrorHandler get() {
    // DoubleCheck.lazy resolves SignOutManager on the handler's first get() and keeps that
    // instance. Each new handler gets its own Lazy.
    return provideApi2ErrorFunctions(module, contextProvider.get(), DoubleCheck.lazy(applicationControllerProvider));
  }
}
