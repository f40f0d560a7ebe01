package app.rx.operators

/**
 * Predicate that accepts every non-null item, so a conditional step always runs.
 */
object AlwaysTrue : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean = true
}
