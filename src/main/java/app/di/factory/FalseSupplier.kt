/*
 * Singleton () -> Boolean whose invoke returns false every time it is called.
 */
package app.di.factory

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
