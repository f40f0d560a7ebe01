/*
 * Unwraps the owner car allocations from a result and returns an empty list when the field is
 * null, so callers always get a list.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.protocol.pairing.CarAllocation
import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsResult

object OwnerCarAllocationsMapper : Function<GetOwnerCarAllocationsResult, List<CarAllocation>> {
    override fun apply(result: GetOwnerCarAllocationsResult): List<CarAllocation> =
            result.ownerReservationCarAllocations ?: emptyList()
}
