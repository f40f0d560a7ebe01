/*
 * Sequence helpers that find repeated elements and lazily put values in front of a sequence.
 */
package app.errors

/**
 * Consumes the whole sequence; for a, b, a it returns {a}.
 */
fun <T> Sequence<T>.getDuplications(): Set<T> =
    groupBy { it }.mapValues { it.value.size }.filter { it.value > 1 }.keys

infix fun <T> Sequence<T>.startWith(element: T) =
    sequenceOf(element) + this

fun <T> Sequence<T>.startWithArray(vararg elements: T) =
    elements.asSequence() + this

infix fun <T> Sequence<T>.startWith(elements: Iterable<T>) =
    elements.asSequence() + this

infix fun <T> Sequence<T>.startWith(elements: Sequence<T>) =
    elements + this
