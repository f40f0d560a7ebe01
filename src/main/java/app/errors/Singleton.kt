package app.errors

/**
 * An object has exactly one instance: the value of streams whose items carry no meaning.
 */
object Singleton

typealias Irrelevant = Singleton
