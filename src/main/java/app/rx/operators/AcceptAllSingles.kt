/*
 * Always-true predicate for non-null values, so it filters nothing out.
 */
package app.rx.operators

object AcceptAllSingles : (Any) -> Boolean by { true }
