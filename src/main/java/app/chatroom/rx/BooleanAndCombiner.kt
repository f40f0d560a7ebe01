package app.chatroom.rx

import io.reactivex.functions.BiFunction
import kr.mellevo.lib.common.Optional

/**
 * Emits true only if the first flag and a present second one are true.
 */
internal class BooleanAndCombiner : BiFunction<Boolean, Optional<Boolean>, Boolean> {
    // An absent second flag counts as false.
    override fun apply(t1: Boolean, t2: Optional<Boolean>): Boolean = t1 && t2.getOrElse(false)
}
