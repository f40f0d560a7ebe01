/*
 * Default condition for catchErrorFunctions, returning true for every throwable.
 */
package app.rx.operators

object CatchAllFunctionsThrowable : (Throwable) -> Boolean {

  override fun invoke(
      throwable: Throwable
  ): Boolean = true

}
