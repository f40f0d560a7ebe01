/*
 * Throwable predicate that answers true for each error passed in.
 */
package app.rx.operators

object AcceptAllExceptions : (Throwable) -> Boolean by { true }
