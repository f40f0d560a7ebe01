package app.rx.operators

/**
 * Returns true regardless of the non-null argument it receives.
 */
object TrueFunction8 : (Any) -> Boolean {
    override fun invoke(o: Any): Boolean = true
}
