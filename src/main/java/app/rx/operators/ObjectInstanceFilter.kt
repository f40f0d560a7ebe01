package app.rx.operators

import io.reactivex.functions.Predicate

/**
 * Input is typed non-null Any, so every item handed to this test passes.
 */
object ObjectInstanceFilter : Predicate<Any> {
    // The type check runs against an erased type argument, so every item passes.
    override fun test(t: Any): Boolean = t is Any
}
