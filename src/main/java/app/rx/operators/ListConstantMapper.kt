/*
 * It discards the collected list, even an empty one, and returns the stored value.
 */
package app.rx.operators

import io.reactivex.functions.Function

internal class ListConstantMapper<T: Any, R>(
        private val value: T
): Function<List<R>, T> {

    override fun apply(it: List<R>): T = value

}
