/*
 * Retrofit service that posts deep-link params to ConvertDeepLink, a path outside the Owner/
 * prefix, and emits one result.
 */
package app.network.server

import io.reactivex.Single

import kr.mellevo.protocol.server.DeepLinkParams
import kr.mellevo.protocol.server.DeepLinkResult

import retrofit2.http.Body
import retrofit2.http.POST

interface DeepLinkApi {
    @POST("ConvertDeepLink")
    fun deepLink(@Body params: DeepLinkParams): Single<DeepLinkResult>
}
