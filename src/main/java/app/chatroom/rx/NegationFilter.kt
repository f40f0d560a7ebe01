/*
 * RxJava predicate that passes only false values and drops every true one.
 */
package app.chatroom.rx

import io.reactivex.functions.Predicate

internal object NegationFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
