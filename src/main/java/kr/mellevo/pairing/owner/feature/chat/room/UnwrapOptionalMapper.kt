package kr.mellevo.pairing.owner.feature.chat.room

import i.a.w0.o_2
import kr.mellevo.lib.common.Optional

/**
 * Feed only defined Optionals, such as those passed by IsDefinedPredicate.
 */
class UnwrapOptionalMapper<T> : o_2<Optional<T>, T> {
    override fun apply(option: Optional<T>): T {
        return option.getOrThrow()
    }
}
