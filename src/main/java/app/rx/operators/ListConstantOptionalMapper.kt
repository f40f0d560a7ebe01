/*
 * It ignores the list and hands back the stored Optional as it was; ConditionalListOptionalMap
 * uses it after toList completes.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class ListConstantOptionalMapper<T: Any, R>(
        private val value: Optional<T>
): Function<List<R>, Optional<T>> {

    override fun apply(it: List<R>): Optional<T> = value

}
