/*
 * Predicate singleton that answers true for every non-null argument it receives.
 */
package app.rx.operators

object AlwaysTrue : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    return true
  }
}
