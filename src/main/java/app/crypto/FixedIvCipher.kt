/*
 * Encrypts and decrypts byte arrays under the caller's key with KeyManager's transformation, using
 * a new Cipher on each call. Both directions share the one IV, so decrypt reverses what encrypt
 * produced under the same key.
 */
package app.crypto

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * AES/CBC with one IV for every message, so equal plain texts give equal cipher texts.
 */
object FixedIvCipher {

    private val IV = ByteArray(16)

    /**
     * With clearInput set, data is overwritten with zeros once it is encrypted.
     */
    fun encrypt(key: SecretKey, data: ByteArray, clearInput: Boolean): ByteArray {
        val cipher = Cipher.getInstance(KeyManager.transformation).apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(IV)) }
        // If doFinal throws, data is not cleared.
        return cipher.doFinal(data).also { if (clearInput) data.fill(0) }
    }

    fun decrypt(key: SecretKey, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(KeyManager.transformation).apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(IV)) }
        return cipher.doFinal(data)
    }
}
