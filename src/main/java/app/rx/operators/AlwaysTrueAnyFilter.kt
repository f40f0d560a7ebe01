/*
 * Predicate that accepts every value, null included, by always returning true.
 */
package app.rx.operators

object AlwaysTrueAnyFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
