/*
 * Reports whether a set of ids has any entries.
 */
package app.di.factory

import io.reactivex.functions.Function

object NonEmptySetMapper : Function<Set<Long>, Boolean> {
    /**
     * An empty set gives false, and a set with one or more entries gives true.
     */
    override fun apply(it: Set<Long>): Boolean = !it.isEmpty()
}
