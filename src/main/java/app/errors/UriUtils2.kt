/*
 * String helpers for building route keys: they join a scheme or path parts while dropping blank
 * pieces, and they merge a list of route maps into one map seeded with an optional handler under
 * the empty key.
 */
package app.errors

import app.core.DebugFlags

inline fun joinSchemeAndUriPart(scheme: String, b: String): String =
    when {
        scheme.isBlank() -> b
        else -> "$scheme://$b"
    }

inline fun joinUriParts(a: String, b: String): String =
    when {
        // If either part is blank, the other is returned as it is, so ("", "b") gives "b"; only
        // two non-blank parts get a slash between them.
        a.isBlank() || b.isBlank() -> {
            when {
                a.isBlank() -> when {
                    b.isBlank() -> emptyString()
                    else -> b
                }
                else -> a
            }
        }
        else -> "$a/$b"
    }

inline fun <T : Any> List<Map<String, RouteHandler<T>>>.mergeIntoSingleMap(
    handler: RouteHandler<T>?,
): Map<String, RouteHandler<T>> =
    handler?.let { mapOf(emptyString() to it) }
        .let {
            when (it) {
                null -> mapOf<String, RouteHandler<T>>()
                else -> it
            }
        }
        .let { mapAcc: Map<String, RouteHandler<T>> ->
            // Merges into a single map.
            fold<Map<String, RouteHandler<T>>, Map<String, RouteHandler<T>>>(mapAcc) {
                // On a duplicate key the later map wins, but in debug builds an overlap throws
                // instead, listing each map of the receiver on its own line.
                acc, map ->
                (acc + map).also {
                    if (DebugFlags.DEBUG &&
                        acc.size + map.size != it.size &&
                        acc.keys.intersect(map.keys).isNotEmpty()
                    ) {
                        throw IllegalArgumentException(
                            "UriPart duplication. parts={${
                                fold(emptyString()) { current, next ->
                                    "$current\n$next"
                                }
                            }\n}"
                        )
                    }
                }
            }
        }
