package app.rx.operators

import io.reactivex.functions.Function

internal object IdentityMapper: Function<Any, Any> {

    /**
     * Returns the same reference it receives, with no copy or conversion.
     */
    override fun apply(t: Any): Any = t

}
