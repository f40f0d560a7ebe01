/*
 * Predicate singleton returning true for any argument, null included, never rejecting anything.
 */
package app.rx.operators

object AlwaysTrueThree : (Any?) -> Boolean {
  override fun invoke(o: Any?): Boolean {
    return true
  }
}
