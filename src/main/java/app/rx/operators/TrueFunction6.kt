package app.rx.operators

/**
 * Always returns true, whether the argument is null or not.
 */
object TrueFunction6 : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = true
}
