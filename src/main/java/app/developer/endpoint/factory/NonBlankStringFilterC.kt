/*
 * Keeps a string only if it contains a non-whitespace character, so "" and "  " are dropped.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Predicate

object NonBlankStringFilterC : Predicate<String> {
    override fun test(it: String)
            = it.isNotBlank()
}
