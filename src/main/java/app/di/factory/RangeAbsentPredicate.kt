/*
 * Predicate that is true when a car allocations result has a null range.
 */
package app.di.factory

import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsResult

object RangeAbsentPredicate : (GetOwnerCarAllocationsResult) -> Boolean {
    override fun invoke(res: GetOwnerCarAllocationsResult): Boolean {
        return res.range == null
    }
}
