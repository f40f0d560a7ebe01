/*
 * It accepts any non-null value by always returning true, ignoring its argument.
 */
package app.rx.operators

internal object AcceptAnyObjectFive : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
