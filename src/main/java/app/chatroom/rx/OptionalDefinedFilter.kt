package app.chatroom.rx

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

/**
 * Passes only defined Optionals; an empty one returns false without being read.
 */
internal class OptionalDefinedFilter<T : Any> : Predicate<Optional<T>> {
    override fun test(option: Optional<T>): Boolean {
        return option.isDefined.also { defined ->
            // the value is read once, which throws if it is missing
            if (defined) option.getOrThrow()
        }
    }
}
