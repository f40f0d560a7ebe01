package app.rx.operators

import io.reactivex.rxjava3.functions.Function

/**
 * Discards its input and returns the same value held since construction.
 */
class ReplaceWithValue<T, R>(
    private val value: T
) : Function<R, T> {
    override fun apply(it: R): T = value
}
