/*
 * Builds BundleExtras from AppModule, which needs a Serializer: get() pulls a Serializer from its
 * provider first and passes it into the module, so the extractor uses whatever the Serializer
 * binding yields.
 */
package app.core.di;

import app.bundle.BundleExtras;
import app.serialization.Serializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntentExtractorFactory implements Provider<BundleExtras> {
  public final AppModule module;

  public final Provider<Serializer> serializer;

  public IntentExtractorFactory(AppModule module, Provider<Serializer> serializer) {
    this.module = module;
    this.serializer = serializer;
  }

  public static IntentExtractorFactory create(AppModule module,
                                              Provider<Serializer> serializer) {
    return new IntentExtractorFactory(module, serializer);
  }

  public static BundleExtras provideIntentExtractor(AppModule module, Serializer serializer) {
    return Preconditions.checkNotNullFromProvides(module.provideIntentExtractor(serializer));
  }

  @Override
  public BundleExtras get() {
    // The serializer provider is queried on every call, before the module is invoked, and nothing
    // is cached.
    return provideIntentExtractor(module, serializer.get());
  }
}
