package app.rx.operators

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

/**
 * An Optional passes only when it is defined and its value satisfies the wrapped predicate;
 * because && short-circuits, getOrThrow is never called on an empty Optional.
 */
internal class OptionalValuePredicate<T: Any>(
    private val predicate: (T) -> Boolean
): Predicate<Optional<T>> {

    override fun test(option: Optional<T>): Boolean =
            option.isDefined && predicate(option.getOrThrow())

}
