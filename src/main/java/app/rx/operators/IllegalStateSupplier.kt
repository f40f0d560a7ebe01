/*
 * Ignores its argument and returns a new IllegalStateException on each call.
 */
package app.rx.operators

object IllegalStateSupplier : (Any) -> IllegalStateException {
    override fun invoke(p1: Any): IllegalStateException = IllegalStateException()
}
