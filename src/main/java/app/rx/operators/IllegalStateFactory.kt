/*
 * Builds a new IllegalStateException with no message for any input, ignoring the input.
 */
package app.rx.operators

object IllegalStateFactory : (Any) -> IllegalStateException by { IllegalStateException() }
