/*
 * Wraps the owner reservation API. Each method packs its arguments into a protocol params object,
 * calls the matching endpoint, retries with the shared network retry policy, and subscribes on the
 * IO scheduler. The service is resolved lazily inside flatMap, so it is fetched only when the
 * Single is subscribed.
 */
package app.chat.connection

import android.content.Context
import app.network.retry.whenRetryNetwork
import app.network.owner.OwnerReservationApi
import app.rx.operators.subscribeOnIo
import app.pref.di.Prefs
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.pairing.CancelOwnerReservationsParams
import kr.mellevo.protocol.pairing.CancelOwnerReservationsResult
import kr.mellevo.protocol.pairing.CreateOwnerReservationsParams
import kr.mellevo.protocol.pairing.CreateOwnerReservationsResult
import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsParams
import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsResult

class OwnerReservationRepository(
    appContext: Context,
    private val prefs: Lazy<Prefs>,
    private val ownerReservationService: Lazy<OwnerReservationApi>
) {
    fun cancelOwnerReservations(
        ids: List<String>
    ): Single<CancelOwnerReservationsResult> {
        val params = CancelOwnerReservationsParams(ids)
        // Starting from Single.just defers the request until subscription. retryWhen resubscribes
        // to this whole chain, so each retry repeats the cancel call with the same ids.
        return Single.just(params)
            .flatMap { it -> ownerReservationService.get().cancelOwnerReservations(it) }
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    fun createOwnerReservations(
        carId: String,
        intervals: List<Interval>
    ): Single<CreateOwnerReservationsResult> {
        val params = CreateOwnerReservationsParams(carId, intervals)
        // The params object is built once, when the method is called. Every retry therefore
        // resends the same car id and intervals.
        return Single.just(params)
            .flatMap { it -> ownerReservationService.get().createOwnerReservations(it) }
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    fun getCarAllocations(
        carId: String
    ): Single<GetOwnerCarAllocationsResult> {
        val params = GetOwnerCarAllocationsParams(carId)
        // This follows the same pattern as the other calls: the allocation query for carId is
        // issued again on each retry.
        return Single.just(params)
            .flatMap { it -> ownerReservationService.get().getCarAllocations(it) }
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

}
