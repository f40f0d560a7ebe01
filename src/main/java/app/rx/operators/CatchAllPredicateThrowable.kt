/*
 * Default condition for catchErrorPredicate, returning true for every throwable.
 */
package app.rx.operators

object CatchAllPredicateThrowable : (Throwable) -> Boolean {

  override fun invoke(
      throwable: Throwable
  ): Boolean = true

}
