/*
 * Supplies application-wide objects to Dagger from the Application passed in. Moshi feeds the
 * Serializer, which in turn builds BundleExtras, so they share one adapter setup. Both error
 * handlers call provideContextSupplier directly rather than through the graph, so each gets its
 * own supplier over the same application context.
 */
package app.core.di

import android.app.Application
import android.content.Context
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.serialization.Serializer
import app.serialization.moshi.EnumAdapterFactory
import app.serialization.moshi.LenientAdapterFactory
import app.serialization.moshi.MoshiSerializer
import app.serialization.moshi.StringAdapterFactory
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides

@Module
class AppModule(private val application: Application) {

    @Provides
    fun provideContext(): Context = application.applicationContext

    @Provides
    fun provideContextSupplier(): ContextSupplier = ContextSupplier { application.applicationContext }

    @Provides
    fun provideDialogErrorFunctions(): ToastErrorHandler {
        return ToastErrorHandler(contextSupplier = provideContextSupplier())
    }

    @Provides
    fun provideIntentExtractor(serializer: Serializer): BundleExtras {
        return BundleExtras(serializer)
    }

    @Provides
    fun provideLogErrorFunctions(): DebugErrorHandler {
        return DebugErrorHandler(contextSupplier = provideContextSupplier())
    }

    /**
     * Moshi tries added factories in insertion order, before its built-in adapters, so the enum
     * factory wins over the string and lenient ones for any type that more than one of them
     * claims.
     */
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(EnumAdapterFactory())
        .add(StringAdapterFactory())
        .add(LenientAdapterFactory())
        .build()

    @Provides
    fun provideSerializer(moshi: Moshi): Serializer = MoshiSerializer(moshi)
}
