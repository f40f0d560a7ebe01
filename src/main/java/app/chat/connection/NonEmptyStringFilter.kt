/*
 * An Rx predicate that passes only strings with at least one character.
 */
package app.chat.connection

import io.reactivex.functions.Predicate

object NonEmptyStringFilter : Predicate<String> {
    override fun test(it: String) = it.isNotEmpty()
}
