/*
 * Each input is ignored and becomes a new IllegalStateException without a message; the override
 * narrows the declared return type.
 */
package app.rx.operators

internal object ErrorSupplier : (Any) -> Throwable {
    override fun invoke(it: Any): IllegalStateException {
        return IllegalStateException()
    }
}
