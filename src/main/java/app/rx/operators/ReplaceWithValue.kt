/*
 * Returns the fixed value for any input, under both the io.reactivex and rxjava3 Function
 * interfaces.
 */
package app.rx.operators

import io.reactivex.functions.Function

class ReplaceWithValue<T : Any, R : Any>(
    private val value: T
) : Function<R, T>, io.reactivex.rxjava3.functions.Function<R, T> {
    override fun apply(it: R): T = value
}
