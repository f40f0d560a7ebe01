/*
 * Always answers true for any non-null value, so nothing is dropped.
 */
package app.rx.operators

object AcceptAllEvents : (Any) -> Boolean by { true }
