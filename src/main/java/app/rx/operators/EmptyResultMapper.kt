/*
 * Maps any item to the Singleton object, discarding the item itself.
 */
package app.rx.operators

import app.errors.Singleton
import io.reactivex.functions.Function

object EmptyResultMapper : Function<Any, Singleton> {
    override fun apply(p1: Any): Singleton = Singleton
}
