/*
 * Retrofit service for creating owner reservations, reading car allocations and cancelling
 * reservations. Each is a POST with a params body that returns a Single emitting one result.
 */
package app.network.owner

import io.reactivex.Single

import kr.mellevo.protocol.pairing.CancelOwnerReservationsParams
import kr.mellevo.protocol.pairing.CancelOwnerReservationsResult
import kr.mellevo.protocol.pairing.CreateOwnerReservationsParams
import kr.mellevo.protocol.pairing.CreateOwnerReservationsResult
import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsParams
import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsResult

import retrofit2.http.Body
import retrofit2.http.POST

interface OwnerReservationApi {
    @POST("Owner/CreateReservations")
    fun createOwnerReservations(@Body params: CreateOwnerReservationsParams): Single<CreateOwnerReservationsResult>

    /**
     * Allocations are fetched with POST as well, because the params travel as a request body
     * rather than a query string.
     */
    @POST("Owner/GetCarAllocations")
    fun getCarAllocations(@Body params: GetOwnerCarAllocationsParams): Single<GetOwnerCarAllocationsResult>

    @POST("Owner/CancelReservations")
    fun cancelOwnerReservations(@Body params: CancelOwnerReservationsParams): Single<CancelOwnerReservationsResult>
}
