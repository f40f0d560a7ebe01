/*
 * Predicate that returns true for every Throwable it receives.
 */
package app.rx.operators

object AcceptAllErrors : (Throwable) -> Boolean by { true }
