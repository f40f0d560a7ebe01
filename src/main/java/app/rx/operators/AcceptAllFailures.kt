/*
 * Returns true for any Throwable, so no failure is ever rejected.
 */
package app.rx.operators

object AcceptAllFailures : (Throwable) -> Boolean by { true }
