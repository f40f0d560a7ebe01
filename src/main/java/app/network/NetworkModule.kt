/*
 * Builds the HTTP stack and the Retrofit service interfaces for two servers.
 * provideProtoHttpClient hands out an OkHttp builder with timeouts and logging. Each Retrofit
 * provider adds its own header interceptor to that builder, then builds the client with Moshi
 * conversion and an error-wrapping call adapter. The @DebugServer instance sends no header values
 * from its suppliers, while the @ConfigQualifier instance attaches the stored owner token.
 */
package app.network

import app.chat.connection.SignOutManager
import app.config.AppConfig
import app.pref.AccountPref
import app.bundle.ContextSupplier
import app.network.headers.addInterceptorDebug
import app.serialization.Serializer
import app.network.debug.DebugApi
import app.network.server.DeepLinkApi
import app.network.owner.OwnerReservationApi
import app.network.owner.OwnerQueryApi
import app.network.owner.OwnerTermsApi
import app.network.owner.OwnerChatImageApi
import app.network.owner.OwnerDeviceApi
import app.network.adapter.ErrorWrappingCallAdapterFactory
import app.network.adapter.HeaderInterceptorFactory
import app.error.handling.ErrorHandler
import com.squareup.moshi.Moshi
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    companion object

    @Provides
    fun provideApi2ErrorFunctions(
        context: ContextSupplier,
        applicationController: Lazy<SignOutManager>
    ): ErrorHandler {
        // SignOutManager stays behind Lazy, so it is resolved only when the handler's callback
        // runs, not when the ErrorHandler is built.
        return ErrorHandler(context) { applicationController.get().signOut() }
    }

    @Provides
    fun provideDeepLinkService(retrofit: Retrofit): DeepLinkApi {
        // Retrofit generates the implementation, so base URL, headers and converters all come from
        // the injected instance.
        return retrofit.create(DeepLinkApi::class.java)
    }

    @Provides
    fun provideEndpointDictionaryService(retrofit: Retrofit): DebugApi {
        return retrofit.create(DebugApi::class.java)
    }

    @Provides
    fun providePairingOwnerReservationService(retrofit: Retrofit): OwnerReservationApi {
        return retrofit.create(OwnerReservationApi::class.java)
    }

    @Provides
    fun providePairingReservationService(retrofit: Retrofit): OwnerQueryApi {
        return retrofit.create(OwnerQueryApi::class.java)
    }

    @Provides
    fun providePairingUploadService(retrofit: Retrofit): OwnerChatImageApi {
        return retrofit.create(OwnerChatImageApi::class.java)
    }

    @Provides
    fun providePairingUserService(retrofit: Retrofit): OwnerDeviceApi {
        return retrofit.create(OwnerDeviceApi::class.java)
    }

    /**
     * Returns a builder instead of a client, so each Retrofit provider can append its own
     * interceptor before build. Because the method is unscoped, each injection gets a new builder,
     * and those interceptors stay separate. Timeouts are read in seconds.
     */
    @Provides
    fun provideProtoHttpClient(): OkHttpClient.Builder {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        return OkHttpClient()
            .newBuilder()
            .connectTimeout(AppConfig.TIMEOUT.connect.toLong(), TimeUnit.SECONDS)
            .writeTimeout(AppConfig.TIMEOUT.write.toLong(), TimeUnit.SECONDS)
            .readTimeout(AppConfig.TIMEOUT.read.toLong(), TimeUnit.SECONDS)
            .addInterceptorDebug(httpLoggingInterceptor, false)
    }

    @Provides
    @DebugServer
    fun provideRetrofitDebug(
        httpClient: OkHttpClient.Builder,
        moshi: Moshi,
        serializer: Serializer
    ): Retrofit {
        // When http.agent is unset, orEmpty leaves the header as just USER_AGENT_FRACTION.
        val userAgent = System.getProperty("http.agent").orEmpty()
        // Retrofit rejects a base URL whose path lacks a trailing slash, hence the appended slash.
        // Both extra header suppliers here return null.
        return Retrofit.Builder()
            .baseUrl(AppConfig.ENDPOINT_DEBUG.plus("/"))
            .client(
                httpClient
                    .addInterceptor(
                        HeaderInterceptorFactory.addRequestHeader(
                            userAgent + AppConfig.USER_AGENT_FRACTION,
                            { null },
                            { null }
                        )
                    )
                    .build()
            )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(ErrorWrappingCallAdapterFactory.create(serializer))
            .build()
    }

    @Provides
    @ConfigQualifier
    fun provideRetrofitOwner(
        httpClient: OkHttpClient.Builder,
        moshi: Moshi,
        serializer: Serializer,
        accountPref: Lazy<AccountPref>
    ): Retrofit {
        val userAgent = System.getProperty("http.agent").orEmpty()
        // ENDPOINT blocks on the developer preference and is read only once, when this provider
        // runs, so a later endpoint change reaches only Retrofit instances built afterwards.
        return Retrofit.Builder()
            .baseUrl(AppConfig.ENDPOINT.pairing.plus("/"))
            .client(
                httpClient
                    .addInterceptor(
                        HeaderInterceptorFactory.addRequestHeader(
                            userAgent + AppConfig.USER_AGENT_FRACTION,
                            {
                                // Blocks the calling thread on the cached token. A stored token
                                // abc becomes the header value Bearer Owner abc, and when no token
                                // is stored, getOrNull yields null.
                                accountPref
                                    .get()
                                    .authTokenCache
                                    .get()
                                    .map { it.map { authString -> "Bearer Owner $authString" } }
                                    .blockingGet()
                                    .getOrNull()
                            },
                            { null }
                        )
                    )
                    .build()
            )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(ErrorWrappingCallAdapterFactory.create(serializer))
            .build()
    }

    /**
     * Like the other service providers, this one builds from the injected Retrofit, so terms calls
     * share its base URL and headers.
     */
    @Provides
    fun provideTermsAgreementService(retrofit: Retrofit): OwnerTermsApi {
        return retrofit.create(OwnerTermsApi::class.java)
    }
}
