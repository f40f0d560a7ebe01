/*
 * Checks that an account token written through the older crypter still reads back through the
 * app's own account preferences. It also checks that the stored bytes never contain that token as
 * plain text.
 */
package app.cache.memory

import app.pref.AccountPref
import app.pref.crypto.Aes190809Crypter
import app.prefs.bundle.ContextBundle
import kr.mellevo.pairing.owner.di.DaggerAppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

@RunWith(RobolectricTestRunner::class)
class CryptoCacheTest {

    @Test
    fun aTokenTheOlderCrypterStoredStillReadsAfterTheUpdateAndIsNeverKeptPlain() {
        val application = Host.application
        // The cast gives access to the graph's providers for the serializer and AccountPref.
        val graph = application.appComponent as DaggerAppComponent
        val serializer = graph.biSerializerProvider.get()
        // The crypto store as it was while Aes190809Crypter was the only crypter.
        val older = CryptoCache(SharedPrefStore(application, serializer), Aes190809Crypter(serializer))
        @Suppress("DEPRECATION")
        AccountPref(ContextBundle(older, older, older, older)).mellevoOAuthToken.set("older-token")

        // This read goes through whichever crypter the graph now wires. Getting the token back
        // shows the older encryption still decodes.
        @Suppress("DEPRECATION")
        val read = graph.accountPrefProvider.get().mellevoOAuthToken.get().blockingGet()

        // This is the raw value saved under the token's key, before any decryption.
        val stored = application.getSharedPreferences("account_crypto", 0).all["mellevo_oauth_token"]!!.toString()

        assertEquals("older-token", read.getOrNull())
        // The stored text is the failure message, so a failing run shows what was written.
        assertFalse(stored, "older-token" in stored)
    }
}
