package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class OptionalUnwrapMapper<T : Any> : Function<Optional<T>, T> {

	/**
	 * Unwraps via getOrThrow, so the optional should be defined before it gets here.
	 */
	override fun apply(it: Optional<T>) = it.getOrThrow()
}
