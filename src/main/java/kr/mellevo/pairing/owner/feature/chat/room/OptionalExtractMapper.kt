package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class OptionalExtractMapper<T : Any> : Function<Optional<T>, T> {

	/**
	 * T is non-null here; it unwraps via getOrThrow, so the input should be defined.
	 */
	override fun apply(it: Optional<T>): T {
		return it.getOrThrow()
	}
}
