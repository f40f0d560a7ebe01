/*
 * The output is the IV followed by the cipher text, and decrypt reads it back by splitting at
 * IV_SIZE.
 */
package app.crypto

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * AES/CBC with a fresh random IV for every message, written in front of the cipher text.
 */
object PrefixedIvCipher {

    private const val IV_SIZE = 16

    /**
     * With clearInput set, data is overwritten with zeros once it is encrypted.
     */
    fun encrypt(key: SecretKey, data: ByteArray, clearInput: Boolean): ByteArray {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(KeyManager.transformation).apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        // For a 5-byte input, padding gives one 16-byte block, so the result is 16 + 16 = 32
        // bytes. data is cleared only after doFinal succeeds.
        return (iv + cipher.doFinal(data)).also { if (clearInput) data.fill(0) }
    }

    fun decrypt(key: SecretKey, data: ByteArray): ByteArray {
        // Input shorter than 16 bytes cannot hold the IV and fails here, before any decryption.
        val cipher = Cipher.getInstance(KeyManager.transformation)
            .apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data, 0, IV_SIZE)) }
        return cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }
}
