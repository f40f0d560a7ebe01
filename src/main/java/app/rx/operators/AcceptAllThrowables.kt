/*
 * Always returns true for any non-null argument it receives.
 */
package app.rx.operators

object AcceptAllThrowables : (Any) -> Boolean by { true }
