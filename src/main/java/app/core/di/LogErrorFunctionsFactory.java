/*
 * Supplies the DebugErrorHandler that AppModule builds for logging errors, delegating every get()
 * to provideLogErrorFunctions without caching.
 */
package app.core.di;

import app.chat.ui.DebugErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogErrorFunctionsFactory implements Provider<DebugErrorHandler> {
  public final AppModule module;

  public LogErrorFunctionsFactory(AppModule module) {
    this.module = module;
  }

  public static LogErrorFunctionsFactory create(AppModule module) {
    return new LogErrorFunctionsFactory(module);
  }

  public static DebugErrorHandler provideLogErrorFunctions(AppModule module) {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideLogErrorFunctions());
  }

  @Override
  public DebugErrorHandler get() {
    return provideLogErrorFunctions(module);
  }
}
