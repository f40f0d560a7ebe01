package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

internal class IsPresentPredicate<T : Any> : Predicate<Optional<T>> {

	/**
	 * Because && short-circuits, getOrThrow is read only on a defined optional.
	 */
	override fun test(option: Optional<T>) = option.isDefined && option.getOrThrow() != null
}
