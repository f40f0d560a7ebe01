package app.cache.memory

import app.serialization.moshi.MoshiSerializer
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoCacheTest {

    private val serializer = MoshiSerializer(Moshi.Builder().build())

    private inner class XorCrypter(override val alias: String, private val key: Byte) : CryptoCache.Crypter(serializer) {
        override fun encrypt(bytes: ByteArray) = ByteArray(bytes.size) { (bytes[it].toInt() xor key.toInt()).toByte() }
        override fun decrypt(bytes: ByteArray) = encrypt(bytes)
        override fun expire() = Unit
    }

    @Test
    fun valueIsStoredEncryptedAndStillReadsAfterThePrimaryCrypterChanges() {
        val store = MemoryCache()
        val old = XorCrypter("old", 0x21)
        val new = XorCrypter("new", 0x42)

        CryptoCache(store, old).putValue("account", "token", "secret-token", String::class.java)
        val raw = store.getValue<String>("account", "token", String::class.java).blockingGet().getOrNull()
        val read = CryptoCache(store, new, old).getValue<String>("account", "token", String::class.java).blockingGet()

        assertNotEquals("\"secret-token\"", raw)
        assertEquals("secret-token", read.getOrNull())
    }
}
