/*
 * Subclasses supply the byte methods of StringCipher. These typed helpers go through its String
 * forms, so the encrypted values are Base64 text, and decrypt can still return null from
 * deserialize.
 */
package app.crypto

import app.serialization.Serializer
import java.lang.reflect.Type

/**
 * Serializes a value with the serializer, then encrypts the text; decrypting reverses both steps.
 * A value that serializes to null stays null.
 */
abstract class SerializingCipher(private val serializer: Serializer) : StringCipher {

    fun <T> encrypt(value: T?, type: Type): String? =
        serializer.serialize(value, type)?.let { encrypt(it) }

    fun <T> decrypt(encrypted: String, type: Type): T? =
        serializer.deserialize(decrypt(encrypted), type)
}
