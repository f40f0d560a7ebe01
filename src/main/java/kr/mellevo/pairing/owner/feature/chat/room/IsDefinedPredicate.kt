package kr.mellevo.pairing.owner.feature.chat.room

import i.a.w0.q_2
import kr.mellevo.lib.common.Optional

class IsDefinedPredicate<T> : q_2<Optional<T>> {
    /**
     * Returns true only when the Optional holds a value.
     */
    override fun test(option: Optional<T>): Boolean {
        return option.isDefined.apply {
            if (this) option.getOrThrow()
        }
    }
}
