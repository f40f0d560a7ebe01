/*
 * Accepts every non-null item by always returning true.
 */
package app.rx.operators

object AcceptAllItems : (Any) -> Boolean by { true }
