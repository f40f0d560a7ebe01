/*
 * Turns a list of car allocations into the ref ids of those that model.included accepts for at
 * least one id in ids, as an RxJava mapping function.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel
import kr.mellevo.protocol.pairing.CarAllocation

class AllocationRefIdsMapper(val model: DatePickerViewModel, val ids: Set<Long>) : Function<List<CarAllocation>, List<String>> {

    /**
     * For each id, the ref ids of the allocations that include it.
     */
    private fun filteredByIds(allocations: List<CarAllocation>): Sequence<Sequence<String>> {
        return ids.asSequence()
                .map { carId ->
                    allocations.asSequence()
                            .filter { model.included(it, carId) }
                            .map { it.refId }
                }
    }

    override fun apply(allocations: List<CarAllocation>): List<String> {
        // Ref ids come grouped by id in the set's order, then in allocation order. distinct keeps
        // the first occurrence, so an allocation matched by ids 1 and 2 appears once. Empty ids or
        // allocations give an empty list.
        return filteredByIds(allocations)
                .flatten()
                .distinct()
                .toList()
    }
}
