/*
 * Throwable predicate that yields true for each error, whatever its type.
 */
package app.rx.operators

object AlwaysTrueThrowableFilter : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean = true
}
