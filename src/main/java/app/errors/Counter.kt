/*
 * Hands out consecutive Ints starting at base; next returns the current value, then increments it.
 */
package app.errors

open class Counter(base: Int) {

    private var counter: Int = base

    fun next() = this.counter++

}
