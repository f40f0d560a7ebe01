package app.rx.operators

/**
 * The parameter is nullable, so null is accepted too; every call returns true.
 */
internal object AcceptAnyObjectFour : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = true
}
