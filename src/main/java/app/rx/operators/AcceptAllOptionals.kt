/*
 * Nullable-input predicate returning true for every value, null included.
 */
package app.rx.operators

object AcceptAllOptionals : (Any?) -> Boolean by { true }
