/*
 * A predicate for non-null values that accepts every input it is given.
 */
package app.rx.operators

internal object AcceptAnyObjectEleven : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
