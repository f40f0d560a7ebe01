/*
 * Rx map step that extracts the value held by an Optional via getOrThrow.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class OptionalUnwrapper<T : Any> : Function<Optional<T>, T> {
    override fun apply(it: Optional<T>) = it.getOrThrow()
}
