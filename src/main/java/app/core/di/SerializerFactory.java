/*
 * Builds the app Serializer from AppModule on top of a Moshi instance: get() fetches Moshi from
 * its provider, hands it to provideSerializer, and returns the result only if it is not null.
 */
package app.core.di;

import app.serialization.Serializer;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SerializerFactory implements Provider<Serializer> {
  public final AppModule module;

  public final Provider<Moshi> moshi;

  public SerializerFactory(AppModule module, Provider<Moshi> moshi) {
    this.module = module;
    this.moshi = moshi;
  }

  public static SerializerFactory create(AppModule module, Provider<Moshi> moshi) {
    return new SerializerFactory(module, moshi);
  }

  public static Serializer provideSerializer(AppModule module, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(module.provideSerializer(moshi));
  }

  @Override
  public Serializer get() {
    // Moshi is resolved before the module call on every get(), because nothing here is cached.
    return provideSerializer(module, moshi.get());
  }
}
