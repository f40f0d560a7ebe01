/*
 * Returns true for any Throwable passed in, accepting every error unconditionally.
 */
package app.rx.operators

object AlwaysTrueErrorPredicate : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean {
        return true
    }
}
