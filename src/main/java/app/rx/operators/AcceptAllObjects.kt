/*
 * Returns true for any non-null object it is given.
 */
package app.rx.operators

object AcceptAllObjects : (Any) -> Boolean by { true }
