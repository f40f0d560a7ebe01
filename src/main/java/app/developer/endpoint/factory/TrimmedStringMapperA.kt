/*
 * Strips leading and trailing whitespace, so "  a b " becomes "a b".
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Function

object TrimmedStringMapperA : Function<String, String> {
    override fun apply(it: String)
            = it.trim().toString().trimEnd()
}
