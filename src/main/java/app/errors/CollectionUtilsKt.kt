/*
 * Iterable helpers that find repeated elements, replace one element by index, and compute a
 * symmetric difference as a set.
 */
package app.errors

fun <E : Any> Iterable<E>.getDuplications(): Set<E> {
    // Elements are grouped by equals, so [a, b, a] gives {a}.
    return this.groupBy { it }.mapValues { it.value.size }.filter { (_, duplicate) -> duplicate > 1 }.keys
}

/**
 * An index outside the range leaves every element unchanged.
 */
fun <E> Iterable<E>.mapAt(index: Int, mapping: (E) -> E): List<E> {
    return mapIndexed { position, any ->
        when (position) {
            index -> mapping(any)
            else -> any
        }
    }
}

fun <T> Iterable<T>.symmetricDifference(other: Iterable<T>): Set<T> =
        union(other) - intersect(other)
