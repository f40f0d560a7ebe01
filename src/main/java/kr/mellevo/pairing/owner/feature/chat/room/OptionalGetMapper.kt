package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class OptionalGetMapper<T : Any> : Function<Optional<T>, T> {

	/**
	 * Unwraps with getOrThrow, so it should run only on optionals known to be defined.
	 */
	override fun apply(it: Optional<T>): T {
		return it.getOrThrow()
	}
}
