package app.rx.operators

/**
 * Always answers true for any non-null argument, accepting everything it is given.
 */
object TrueFunction2 : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
