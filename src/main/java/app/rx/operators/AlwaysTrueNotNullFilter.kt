/*
 * Always answers true for any non-null argument, filtering nothing at all.
 */
package app.rx.operators

object AlwaysTrueNotNullFilter : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = true
}
