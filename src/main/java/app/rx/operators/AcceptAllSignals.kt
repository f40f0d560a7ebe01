/*
 * Returns true for every non-null signal value passed to it.
 */
package app.rx.operators

object AcceptAllSignals : (Any) -> Boolean by { true }
