package app.rx.operators

/**
 * Predicate taking a nullable argument that returns true for every input, null too.
 */
object TrueIgnoreFunction : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = true
}
