/*
 * Produces a fresh IllegalStateException with no message for any input, which it ignores.
 */
package app.rx.operators

object IllegalStateProvider : (Any) -> IllegalStateException {
    override fun invoke(p1: Any): IllegalStateException = IllegalStateException()
}
