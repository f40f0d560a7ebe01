package app.rx.operators

import i.a.s

/**
 * Any error, whatever its type, is replaced by s.empty() and the throwable is dropped.
 */
object EmptyMaybeOnError : (Throwable) -> s<Any?> {
    override fun invoke(p1: Throwable): s<Any?> = s.empty()
}
