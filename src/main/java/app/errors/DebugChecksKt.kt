/*
 * Versions of check, require and error that act only when DebugFlags.DEBUG is true; otherwise they
 * do nothing and never evaluate lazy messages.
 */
package app.errors

import app.core.DebugFlags

/**
 * Throws IllegalStateException through error.
 */
inline fun checkDebug(value: Boolean) {
    if (DebugFlags.DEBUG && !value) {
        error("Check failed.")
    }
}

fun errorDebug(message: Any) {
    if (DebugFlags.DEBUG) {
        error(message)
    }
}

/**
 * Throws IllegalArgumentException, unlike checkDebug.
 */
inline fun requireDebug(value: Boolean) {
    if (DebugFlags.DEBUG && !value) {
        throw IllegalArgumentException("Failed requirement.")
    }
}

inline fun checkDebug(value: Boolean, lazyMessage: () -> Any) {
    if (DebugFlags.DEBUG && !value) {
        error(lazyMessage.invoke())
    }
}

inline fun requireDebug(value: Boolean, lazyMessage: () -> Any) {
    if (DebugFlags.DEBUG && !value) {
        throw IllegalArgumentException(lazyMessage.invoke().toString())
    }
}
