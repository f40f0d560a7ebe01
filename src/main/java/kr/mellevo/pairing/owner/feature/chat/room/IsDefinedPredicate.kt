/*
 * An RxJava predicate that passes only Optionals holding a value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

class IsDefinedPredicate<T : Any> : Predicate<Optional<T>> {
    override fun test(option: Optional<T>): Boolean {
        return option.isDefined.apply {
            // apply keeps isDefined as the result, so the value read here does not change it.
            if (this) option.getOrThrow()
        }
    }
}
