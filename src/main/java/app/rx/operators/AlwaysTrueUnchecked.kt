/*
 * Predicate object that returns true for every value, null included.
 */
package app.rx.operators

object AlwaysTrueUnchecked : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}
