/*
 * Default lazyError for assert, creating a new IllegalStateException per call.
 */
package app.rx.operators

object DefaultStateErrorSupplier : () -> IllegalStateException {

  override fun invoke(): IllegalStateException = IllegalStateException()

}
