package app.rx.operators

/**
 * Constant true predicate over non-null values; the argument is never read.
 */
object TrueFunction7 : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
