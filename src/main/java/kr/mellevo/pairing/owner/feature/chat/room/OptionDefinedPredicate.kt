/*
 * Passes only optionals that hold a value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

internal class OptionDefinedPredicate<T : Any> : Predicate<Optional<T>> {
	/**
	 * An empty optional fails at isDefined, so getOrThrow is never reached.
	 */
	override fun test(option: Optional<T>) = option.isDefined && option.getOrThrow() != null
}
