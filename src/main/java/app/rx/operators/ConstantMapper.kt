/*
 * It ignores the incoming R and returns the value stored at construction; ConditionalMapOrJust
 * uses it to re-emit the original item.
 */
package app.rx.operators

import io.reactivex.functions.Function

internal class ConstantMapper<T: Any, R: Any>(private val value: T): Function<R, T> {
    override fun apply(it: R): T = value
}
