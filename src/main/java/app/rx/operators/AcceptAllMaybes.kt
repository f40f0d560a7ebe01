/*
 * Accepts every input, including null, by always returning true.
 */
package app.rx.operators

object AcceptAllMaybes : (Any?) -> Boolean by { true }
