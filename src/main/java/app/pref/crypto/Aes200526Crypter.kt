/*
 * A CryptoCache.Crypter that uses PrefixedIvCipher with its own alias. It works like
 * Aes190809Crypter: the key comes from KeyManager on each call, and expire deletes it. PrefModule
 * passes it first, before Aes190809Crypter.
 */
package app.pref.crypto

import app.crypto.KeyManager
import app.crypto.PrefixedIvCipher
import app.serialization.Serializer
import app.cache.memory.CryptoCache

class Aes200526Crypter(
    serializer: Serializer
) : CryptoCache.Crypter(serializer) {

    /**
     * KeyManager looks up the key by this alias, so existing encrypted data depends on it staying
     * the same.
     */
    override val alias: String
        get() = "_kr._mellevo._pairing._owner._pref._crypto._CrypterAes200526._KEY_ALIAS"

    override fun encrypt(toEncrypt: String): String {
        return super.encrypt(toEncrypt)
    }

    override fun encrypt(toEncrypt: ByteArray): ByteArray {
        val key = KeyManager.ensureKey(alias)
        return PrefixedIvCipher.encrypt(key, toEncrypt, true)
    }

    override fun decrypt(toDecrypt: ByteArray): ByteArray {
        val key = KeyManager.ensureKey(alias)
        return PrefixedIvCipher.decrypt(key, toDecrypt)
    }

    override fun expire() {
        KeyManager.deleteKey(alias)
    }

    companion object
}
