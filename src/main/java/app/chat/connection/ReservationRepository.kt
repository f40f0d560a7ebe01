/*
 * Fetches reservation chat channels, urgent notices and reservations from the owner query API.
 * Each method gets the API from its lazy provider when called, retries network errors through
 * whenRetryNetwork and subscribes on the io scheduler. Errors left after retrying reach the
 * subscriber unchanged.
 */
package app.chat.connection

import android.content.Context
import app.network.owner.OwnerQueryApi
import app.network.retry.whenRetryNetwork
import app.pref.di.Prefs
import app.rx.operators.subscribeOnIo
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.protocol.pairing.GetOwnerUrgentNoticeParams
import kr.mellevo.protocol.pairing.GetOwnerUrgentNoticeResult
import kr.mellevo.protocol.pairing.GetReservationChatChannelParams
import kr.mellevo.protocol.pairing.GetReservationChatChannelResult
import kr.mellevo.protocol.pairing.GetReservationChatChannelsParams
import kr.mellevo.protocol.pairing.GetReservationChatChannelsResult
import kr.mellevo.protocol.pairing.GetReservationsParams
import kr.mellevo.protocol.pairing.GetReservationsResult

class ReservationRepository(
    appContext: Context,
    private val prefs: dagger.Lazy<Prefs>,
    private val reservationService: dagger.Lazy<OwnerQueryApi>,
) {
    /**
     * The lazy API provider is resolved as soon as this method is called, not when the returned
     * Single is subscribed.
     */
    fun getReservationChannel(params: GetReservationChatChannelParams): Single<GetReservationChatChannelResult> {
        return reservationService.get()
            .getReservationChatChannel(params)
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    fun getReservationChannels(params: GetReservationChatChannelsParams): Single<GetReservationChatChannelsResult> {
        return reservationService.get()
            .getReservationChatChannels(params)
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    /**
     * Sends a default-constructed GetOwnerUrgentNoticeParams, so callers cannot pass any query
     * values.
     */
    fun getUrgentNotice(): Single<GetOwnerUrgentNoticeResult> {
        return reservationService.get()
            .getUrgentNotice(GetOwnerUrgentNoticeParams())
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    /**
     * There is no onErrorReturnItem here, unlike the push token calls, so a failed query ends the
     * Single with an error.
     */
    fun getReservations(params: GetReservationsParams): Single<GetReservationsResult> {
        return reservationService.get()
            .getReservations(params)
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }
}
