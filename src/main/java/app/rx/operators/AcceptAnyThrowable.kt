package app.rx.operators

/**
 * An error predicate that matches every Throwable by returning true regardless of type.
 */
internal object AcceptAnyThrowable : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean = true
}
