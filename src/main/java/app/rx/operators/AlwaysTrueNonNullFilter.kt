/*
 * Ignores its non-null argument and always returns true, so everything passes.
 */
package app.rx.operators

object AlwaysTrueNonNullFilter : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = true
}
