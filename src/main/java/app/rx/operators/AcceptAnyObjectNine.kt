package app.rx.operators

/**
 * It takes a nullable argument, and both null and non-null inputs yield true.
 */
internal object AcceptAnyObjectNine : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = true
}
