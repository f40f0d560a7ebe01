/*
 * Zero-argument callback whose invocation does nothing and returns Unit.
 */
package app.rx.operators

object NoOp: () -> Unit {
    override fun invoke() {
        // no-ops
    }
}
