/*
 * Maps any input to the Singleton object, discarding the argument.
 */
package app.rx.operators

import io.reactivex.functions.Function
import app.errors.Singleton

object EmptyCompletableSupplier : Function<Any, Singleton> { override fun apply(it: Any) = Singleton }
