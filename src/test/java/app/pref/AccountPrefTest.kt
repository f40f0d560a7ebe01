/*
 * Checks how the account preference caches the host account's auth token. pref comes from the
 * app's Dagger component. getOrPeekAuthToken(false) returns the cached token.
 * getOrPeekAuthToken(true) peeks the account again, replacing the cache or dropping it when the
 * account no longer holds the token.
 */
package app.pref

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kr.mellevo.common.feature.auth.authenticator.RemoteAuthenticator
import kr.mellevo.pairing.owner.di.DaggerAppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host

@RunWith(RobolectricTestRunner::class)
class AccountPrefTest {
    private val server = Host.serve()
    /**
     * The component is cast to its generated class to reach the provider.
     */
    private val pref = (Host.application.appComponent as DaggerAppComponent).accountPrefProvider.get()

    @After
    fun stop() = server.stop()

    // The host account's callbacks come on the main looper, which the test thread runs.
    private fun <T : Any> Single<T>.await(): T = test().apply { while (!await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle() }.values().single()

    @Test
    fun theHostsTokenIsKeptUntilAForcedPeek() {
        val owner = Host.signIn(server, token = "first")
        assertEquals("first", pref.getOrPeekAuthToken(false).await().getOrNull())

        // The account's token is changed in AccountManager directly, without going through pref.
        AccountManager.get(Host.application).setAuthToken(Account(owner.email, Host.ACCOUNT_TYPE), "pairing.owner", "second")
        // Not forced, the cached "first" is still returned.
        assertEquals("first", pref.getOrPeekAuthToken(false).await().getOrNull())
        // Forced, the peek picks up "second".
        assertEquals("second", pref.getOrPeekAuthToken(true).await().getOrNull())
    }

    @Test
    fun aTokenTheHostNoLongerHoldsIsDroppedOnTheNextForcedPeek() {
        Host.signIn(server, token = "first")
        // A forced peek fills the cache with "first" before it is invalidated.
        pref.getOrPeekAuthToken(true).await()

        RemoteAuthenticator.invalidateToken("first")

        assertFalse(pref.getOrPeekAuthToken(true).await().isDefined)
        // The cache is emptied as well, not only the value returned.
        assertFalse(pref.authTokenCache.get().await().isDefined)
    }
}
