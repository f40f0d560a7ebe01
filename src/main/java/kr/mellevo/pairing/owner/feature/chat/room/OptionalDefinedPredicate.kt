/*
 * Rx filter predicate that passes an Optional only when it holds a value, dropping empty ones.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

// optional filter 로직.
internal class OptionalDefinedPredicate<T : Any> : Predicate<Optional<T>> {
    override fun test(option: Optional<T>) = if (option.isDefined) {
        option.getOrThrow()
        true
    } else {
        false
    }
}
