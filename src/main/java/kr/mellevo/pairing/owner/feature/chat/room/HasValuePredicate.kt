package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

internal class HasValuePredicate<T : Any> : Predicate<Optional<T>> {

	/**
	 * isDefined is checked first, so getOrThrow is never reached on an empty optional.
	 */
	override fun test(option: Optional<T>) = option.isDefined && option.getOrThrow() != null
}
