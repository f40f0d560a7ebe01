/*
 * Predicate that returns true for every non-null input value.
 */
package app.rx.operators

object AcceptAllCompletions : (Any) -> Boolean by { true }
