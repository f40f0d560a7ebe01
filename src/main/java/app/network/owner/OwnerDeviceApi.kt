/*
 * Retrofit service for owner endpoints that cover preferences, chat tokens, and adding or removing
 * device tokens. Each method POSTs its params object as the body to a path relative to the base
 * URL and returns a Single that emits one result.
 */
package app.network.owner

import io.reactivex.Single

import kr.mellevo.protocol.pairing.AddDeviceTokenParams
import kr.mellevo.protocol.pairing.AddDeviceTokenResult
import kr.mellevo.protocol.pairing.GetChatTokenParams
import kr.mellevo.protocol.pairing.GetChatTokenResult
import kr.mellevo.protocol.pairing.GetOwnerPreferenceParams
import kr.mellevo.protocol.pairing.GetOwnerPreferenceResult
import kr.mellevo.protocol.pairing.RemoveDeviceTokenParams
import kr.mellevo.protocol.pairing.RemoveDeviceTokenResult

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * When the Retrofit instance registers ErrorWrappingCallAdapterFactory, failures of these Singles
 * arrive as Api2IOException or Api2Exception.
 */
interface OwnerDeviceApi {
    @POST("Owner/GetPreference")
    fun getOwnerPreference(@Body params: GetOwnerPreferenceParams): Single<GetOwnerPreferenceResult>

    @POST("Owner/GetChatToken")
    fun getChatToken(@Body params: GetChatTokenParams): Single<GetChatTokenResult>

    @POST("Owner/AddDeviceToken")
    fun addOwnerDeviceToken(@Body params: AddDeviceTokenParams): Single<AddDeviceTokenResult>

    @POST("Owner/RemoveDeviceToken")
    fun removeOwnerDeviceToken(@Body params: RemoveDeviceTokenParams): Single<RemoveDeviceTokenResult>
}
