/*
 * Zero-argument Kotlin function that does nothing and returns Unit.
 */
package app.rx.operators

object NoOpAction : () -> Unit by {}
