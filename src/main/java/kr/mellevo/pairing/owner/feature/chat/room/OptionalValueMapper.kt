package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class OptionalValueMapper<T : Any> : Function<Optional<T>, T> {

	/**
	 * Returns getOrThrow, so the optional should already be filtered as defined.
	 */
	override fun apply(it: Optional<T>): T {
		return it.getOrThrow()
	}
}
