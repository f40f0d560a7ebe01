/*
 * Supplies the Moshi instance from AppModule, calling provideMoshi again on every get() and
 * rejecting a null result.
 */
package app.core.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoshiFactory implements Provider<Moshi> {
  public final AppModule module;

  public MoshiFactory(AppModule module) {
    this.module = module;
  }

  public static MoshiFactory create(AppModule module) {
    return new MoshiFactory(module);
  }

  public static Moshi provideMoshi(AppModule module) {
    // Throws NullPointerException if provideMoshi returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMoshi());
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }
}
