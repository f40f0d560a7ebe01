package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

internal class IsDefinedPredicate<T : Any> : Predicate<Optional<T>> {
	/**
	 * Checks isDefined first, so orThrow is skipped on an empty optional.
	 */
	override fun test(option: Optional<T>) = option.isDefined() && option.orThrow != null
}
