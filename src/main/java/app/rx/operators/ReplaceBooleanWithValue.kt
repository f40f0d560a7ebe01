/*
 * Ignores the incoming Boolean, true or false alike, and returns the value fixed at construction.
 */
package app.rx.operators

import io.reactivex.rxjava3.functions.Function

class ReplaceBooleanWithValue<T : Any>(
    private val value: T
) : Function<Boolean, T> {
    override fun apply(it: Boolean): T = value
}
