/*
 * Converts values to and from strings for a caller-supplied reflective type.
 */
package app.serialization

import java.lang.reflect.Type

interface Serializer {
	fun <T> serialize(target: T?, type: Type): String?
	fun <T> deserialize(target: String?, type: Type): T?
}
