/*
 * Single entry point that builds the request header interceptor from a user agent and two
 * suppliers.
 */
package app.network.adapter

import okhttp3.Interceptor

object HeaderInterceptorFactory {

    fun addRequestHeader(userAgent: String, tokenSupplier: () -> String?, profileSupplier: () -> String?): Interceptor {
        return RequestHeaderInterceptor(userAgent, tokenSupplier, profileSupplier)
    }
}
