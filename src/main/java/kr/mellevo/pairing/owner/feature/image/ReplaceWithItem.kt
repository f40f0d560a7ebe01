/*
 * Ignores each incoming item and emits the fixed item given at construction.
 */
package kr.mellevo.pairing.owner.feature.image

import io.reactivex.functions.Function

internal class ReplaceWithItem<T : Any, R : Any>(private val item: T) : Function<R, T> {
    override fun apply(t: R): T = item
}
