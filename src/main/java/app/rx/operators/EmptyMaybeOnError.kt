package app.rx.operators

import io.reactivex.Maybe

/**
 * Any error, whatever its type, is replaced by Maybe.empty() and the throwable is dropped.
 */
object EmptyMaybeOnError : (Throwable) -> Maybe<Any?> {
    override fun invoke(p1: Throwable): Maybe<Any?> = Maybe.empty()
}
