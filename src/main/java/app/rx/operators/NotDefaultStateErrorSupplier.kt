/*
 * Default lazyError for assertNot, creating a new IllegalStateException per call.
 */
package app.rx.operators

object NotDefaultStateErrorSupplier : () -> IllegalStateException {

  override fun invoke(): IllegalStateException = IllegalStateException()

}
