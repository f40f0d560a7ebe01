package app.errors

/**
 * A single-constant enum has exactly one instance, visible only in this file.
 */
private enum class Singleton { INSTANCE }
