package app.rx.operators

/**
 * Accepts any non-null value unconditionally by always returning true.
 */
object TrueFunction5 : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
