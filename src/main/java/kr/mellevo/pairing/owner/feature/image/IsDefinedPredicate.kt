/*
 * Passes only Optionals that hold a value, so savePhoto stops when nothing is cached.
 */
package kr.mellevo.pairing.owner.feature.image

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

internal class IsDefinedPredicate<T : Any> : Predicate<Optional<T>> {
    override fun test(it: Optional<T>): Boolean {
        if (!it.isDefined) return false
        it.getOrThrow()
        return true
    }
}
