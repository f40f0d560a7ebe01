/*
 * A () -> Boolean that returns false on every call, usable wherever a fixed false flag is
 * required.
 */
package app.di.factory

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
