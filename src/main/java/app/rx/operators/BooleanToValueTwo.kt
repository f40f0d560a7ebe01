/*
 * Maps both true and false to the same fixed value given at construction.
 */
package app.rx.operators

import io.reactivex.functions.Function

class BooleanToValueTwo<T : Any>(
    private val value: T
) : Function<Boolean, T> {
    override fun apply(t: Boolean): T = value
}
