/*
 * An RxJava mapper that unwraps each Optional through getOrThrow; IsDefinedPredicate can filter
 * out empty ones beforehand.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class UnwrapOptionalMapper<T : Any> : Function<Optional<T>, T> {
    override fun apply(option: Optional<T>): T {
        return option.getOrThrow()
    }
}
