/*
 * Rewrites each outgoing request to carry user agent, accept-language, authorization and profile
 * headers before passing it on down the OkHttp chain.
 */
package app.network.adapter

import app.network.headers.addHeaderAuthorization
import app.network.headers.addHeaderProfile
import app.network.headers.headerAcceptLanguage
import app.network.headers.headerUserAgent

import okhttp3.Interceptor
import okhttp3.Response

class RequestHeaderInterceptor(
    private val userAgent: String,
    private val tokenSupplier: () -> String?,
    private val profileSupplier: () -> String?,
) : Interceptor {

    /**
     * Suppliers rather than fixed strings are handed to the header helpers. The rebuilt copy
     * proceeds, and the original request is left as it was.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .headerUserAgent(userAgent)
                .headerAcceptLanguage()
                .addHeaderAuthorization(tokenSupplier)
                .addHeaderProfile(profileSupplier)
                .build(),
        )
    }
}
