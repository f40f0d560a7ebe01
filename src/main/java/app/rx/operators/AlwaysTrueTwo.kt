/*
 * Nullable-accepting predicate that always answers true, so nothing is filtered out.
 */
package app.rx.operators

object AlwaysTrueTwo : (Any?) -> Boolean {
  override fun invoke(o: Any?): Boolean {
    return true
  }
}
