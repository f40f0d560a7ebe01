/*
 * Drops empty and whitespace-only strings, for example "\t", and keeps all others.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Predicate

object NonBlankStringFilterB : Predicate<String> {
    override fun test(it: String)
            = it.isNotBlank()
}
