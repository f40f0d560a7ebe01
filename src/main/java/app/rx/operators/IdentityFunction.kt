package app.rx.operators

/**
 * Utility function that returns an input value
 */
object IdentityFunction : (Any) -> Any by { it }
