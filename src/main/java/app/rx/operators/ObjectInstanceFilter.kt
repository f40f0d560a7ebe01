package app.rx.operators

import i.a.w0.q_2

/**
 * Input is typed non-null Any, so every item handed to this test passes.
 */
object ObjectInstanceFilter : q_2<Any> {
    // The type check runs against an erased type argument, so every item passes.
    override fun test(t: Any): Boolean = t is Any
}
