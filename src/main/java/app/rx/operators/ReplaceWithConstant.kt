/*
 * Discards a list of any length and returns the value it was built with.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function

class ReplaceWithConstant<T : Any, R : Any>(
    private val value: T
) : Function<List<R>, T> {
    override fun apply(it: List<R>): T = value
}
