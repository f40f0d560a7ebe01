package app.rx.operators

/**
 * Selects every non-null value by returning true unconditionally.
 */
object TrueValueSelector : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
