/*
 * Default condition for onCatchComplete, returning true for every throwable.
 */
package app.rx.operators

object CatchAllCompleteThrowable : (Throwable) -> Boolean {

  override fun invoke(
      throwable: Throwable
  ): Boolean = true
}
