package app.rx.operators

/**
 * Always-true predicate for non-null arguments; nothing is filtered out.
 */
object TruePredicate : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
