/*
 * Implementations provide only the two byte methods, and the String defaults wrap them. NO_WRAP
 * keeps the Base64 text on one line.
 */
package app.crypto

import android.util.Base64

/**
 * A cipher over bytes; strings go through it as UTF-8 in and Base64 out.
 */
interface StringCipher {

    fun encrypt(bytes: ByteArray): ByteArray

    fun decrypt(bytes: ByteArray): ByteArray

    fun encrypt(toEncrypt: String): String =
        Base64.encodeToString(encrypt(toEncrypt.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    fun decrypt(toDecrypt: String): String =
        String(decrypt(Base64.decode(toDecrypt, Base64.NO_WRAP)), Charsets.UTF_8)
}
