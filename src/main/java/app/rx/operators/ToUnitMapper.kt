/*
 * Every input becomes the Singleton object, so the emitted value carries no data.
 */
package app.rx.operators

import app.errors.Singleton
import io.reactivex.functions.Function

internal object ToUnitMapper : Function<Any, Singleton> {
    override fun apply(it: Any): Singleton = Singleton
}
