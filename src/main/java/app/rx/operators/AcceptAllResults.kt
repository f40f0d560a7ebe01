/*
 * Predicate over non-null values that always answers true.
 */
package app.rx.operators

object AcceptAllResults : (Any) -> Boolean by { true }
