/*
 * Retrofit service with a single POST to Owner/AgreeTerms that sends the agreement params and
 * emits one result.
 */
package app.network.owner

import io.reactivex.Single

import kr.mellevo.protocol.pairing.AgreeTermsParams
import kr.mellevo.protocol.pairing.AgreeTermsResult

import retrofit2.http.Body
import retrofit2.http.POST

interface OwnerTermsApi {
    @POST("Owner/AgreeTerms")
    fun updateTermsAgreements(@Body params: AgreeTermsParams): Single<AgreeTermsResult>
}
