/*
 * Predicate object that returns true for every non-null value it receives.
 */
package app.rx.operators

object AlwaysTrueChecked : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean = true
}
