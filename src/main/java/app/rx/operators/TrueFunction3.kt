package app.rx.operators

/**
 * Predicate function that ignores its non-null argument and returns true.
 */
object TrueFunction3 : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
