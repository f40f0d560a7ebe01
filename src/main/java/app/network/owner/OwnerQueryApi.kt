/*
 * Retrofit service for owner queries on reservations, their chat channels in both list and single
 * form, and urgent and welcome notices. Each call POSTs a params object as the body to an Owner/
 * path and yields a Single with one result.
 */
package app.network.owner

import io.reactivex.Single

import kr.mellevo.protocol.pairing.GetOwnerUrgentNoticeParams
import kr.mellevo.protocol.pairing.GetOwnerUrgentNoticeResult
import kr.mellevo.protocol.pairing.GetOwnerWelcomeNoticeParams
import kr.mellevo.protocol.pairing.GetOwnerWelcomeNoticeResult
import kr.mellevo.protocol.pairing.GetReservationChatChannelParams
import kr.mellevo.protocol.pairing.GetReservationChatChannelResult
import kr.mellevo.protocol.pairing.GetReservationChatChannelsParams
import kr.mellevo.protocol.pairing.GetReservationChatChannelsResult
import kr.mellevo.protocol.pairing.GetReservationsParams
import kr.mellevo.protocol.pairing.GetReservationsResult

import retrofit2.http.Body
import retrofit2.http.POST

interface OwnerQueryApi {
    @POST("Owner/GetReservations")
    fun getReservations(@Body params: GetReservationsParams): Single<GetReservationsResult>

    @POST("Owner/GetReservationChatChannels")
    fun getReservationChatChannels(@Body params: GetReservationChatChannelsParams): Single<GetReservationChatChannelsResult>

    /**
     * Singular path, separate from Owner/GetReservationChatChannels above. The two differ by one
     * letter, so check the path when editing either.
     */
    @POST("Owner/GetReservationChatChannel")
    fun getReservationChatChannel(@Body params: GetReservationChatChannelParams): Single<GetReservationChatChannelResult>

    @POST("Owner/GetUrgentNotice")
    fun getUrgentNotice(@Body params: GetOwnerUrgentNoticeParams): Single<GetOwnerUrgentNoticeResult>

    /**
     * The method name getNotice maps to Owner/GetWelcomeNotice, and its params and result types
     * are the welcome-notice ones.
     */
    @POST("Owner/GetWelcomeNotice")
    fun getNotice(@Body params: GetOwnerWelcomeNoticeParams): Single<GetOwnerWelcomeNoticeResult>
}
