/*
 * Accepts every value, null included, by returning true each time.
 */
package app.rx.operators

object AcceptAllValues : (Any?) -> Boolean by { true }
