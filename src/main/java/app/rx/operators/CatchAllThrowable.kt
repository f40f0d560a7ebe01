/*
 * Default condition for catchError, so every error reaches the catcher.
 */
package app.rx.operators

object CatchAllThrowable : (Throwable) -> Boolean {

  override fun invoke(
      throwable: Throwable
  ): Boolean = true

}
