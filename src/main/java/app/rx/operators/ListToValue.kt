/*
 * Discards an incoming list and returns the value fixed at construction.
 */
package app.rx.operators

import io.reactivex.functions.Function

class ListToValue<T : Any, R : Any>(
    private val value: T
) : Function<List<R>, T> {
    override fun apply(t: List<R>): T = value
}
