package app.rx.operators

/**
 * Returns true for every argument, null included, so nothing is ever rejected.
 */
object TrueFunction4 : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = true
}
