/*
 * It discards the collected list and returns the stored Optional unchanged;
 * ConditionalListOptionalOrNull relies on it to re-emit its input.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class ListConstantOptionalMapTwo<T: Any, R>(
        private val value: Optional<T>
): Function<List<R>, Optional<T>> {

    override fun apply(it: List<R>): Optional<T> = value

}
