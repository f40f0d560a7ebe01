/*
 * Adds Serializer helpers: the reified overloads take the type from T's class, which erases
 * generic arguments, and the silent variants return null instead of throwing any Exception, so
 * null can also mean failure.
 */
package app.serialization

import java.lang.reflect.Type

inline fun <reified T> Serializer.serialize(o: T?) = serialize(o, T::class.java)

fun <T> Serializer.serializeSilently(o: T?, type: Type) = try {
    serialize(o, type)
} catch (e: Exception) {
    null
}

inline fun <reified T> Serializer.serializeSilently(o: T?) = serializeSilently(o, T::class.java)

fun <T> Serializer.deserializeSilently(s: String?, type: Type) = try {
    deserialize<T>(s, type)
} catch (e: Exception) {
    null
}
