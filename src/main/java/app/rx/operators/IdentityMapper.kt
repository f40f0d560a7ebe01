/*
 * Returns its argument as is, under both the io.reactivex and rxjava3 Function interfaces.
 */
package app.rx.operators

import io.reactivex.functions.Function

object IdentityMapper : Function<Any, Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any = t
}
