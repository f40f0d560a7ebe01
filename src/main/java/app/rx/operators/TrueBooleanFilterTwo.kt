package app.rx.operators

import i.a.w0.q_2

object TrueBooleanFilterTwo : q_2<Boolean> {
    /**
     * The item itself is the verdict, so only true values pass and every false one is dropped.
     */
    override fun test(t: Boolean): Boolean {
        return t
    }
}
