/*
 * Retrofit service for one POST whose target address comes from the caller through @Url instead of
 * a fixed path. The params are sent as the request body.
 */
package app.network.debug

import io.reactivex.Single

import kr.mellevo.common.network.endpoint.debug.model.GetDebugEndpointDictionaryParams
import kr.mellevo.common.network.endpoint.debug.model.GetDebugEndpointDictionaryResult

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DebugApi {
    @POST
    fun getDebugEndpointDictionary(
        @Url url: String,
        @Body param: GetDebugEndpointDictionaryParams,
    ): Single<GetDebugEndpointDictionaryResult>
}
