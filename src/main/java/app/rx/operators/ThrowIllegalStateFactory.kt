/*
 * Returns a new IllegalStateException for any argument; the caller decides whether to throw it.
 */
package app.rx.operators

object ThrowIllegalStateFactory : (Any) -> IllegalStateException by { IllegalStateException() }
