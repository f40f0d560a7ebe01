/*
 * Checks that an expired session on the main screen signs the owner out completely and restarts
 * the app at sign-in, running under Robolectric against the local server from Host. It first
 * registers a push token and sets a web cookie, so the later checks show that the sign-out removed
 * them rather than that they were never there. The server then treats the host's token as expired,
 * and the main screen's own request triggers the sign-out. noExit is where the exit status shows
 * up. stop must remove it and stop the server after each test.
 */
package app.chat.connection

import android.accounts.AccountManager
import android.content.Intent
import android.webkit.CookieManager
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity
import kr.mellevo.pairing.owner.feature.main.MainActivity
import kr.mellevo.pairing.owner.feature.push.OwnerFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host

@RunWith(RobolectricTestRunner::class)
class SignOutManagerTest {
    private val server = Host.serve()
    private val application = Host.application

    /**
     * Its status starts out null. The test waits until a status appears and then expects exactly
     * 0.
     */
    private val noExit = NoExit()

    @After
    fun stop() {
        noExit.remove()
        server.stop()
    }

    @Test(timeout = 120_000)
    fun anExpiredSessionOnAScreenSignsOutAndRestartsAtSignIn() {
        val owner = Host.signIn(server)
        Robolectric.buildService(OwnerFirebaseMessagingService::class.java).create().get().onNewToken(Host.PUSH_TOKEN)
        // Waits until the server holds the device token, so the empty list checked later proves
        // that the sign-out removed it.
        Host.settle(80) { owner.deviceTokens.isNotEmpty() }
        // A cookie is set on the server's address so that hasCookies() being false afterwards
        // shows the sign-out cleared the cookie store.
        CookieManager.getInstance().setCookie(server.baseUrl, "session=1")

        // The server now answers TOKEN_EXPIRED to the host's token; the main screen asks it for the requests.
        server.state.addSession("host-token", owner, expiresAt = System.currentTimeMillis() - 1)
        // setup() runs the screen through create, start and resume, which sends the request that
        // the server answers as expired.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.settle(80) { noExit.status != null }

        assertEquals(0, noExit.status)
        assertTrue(owner.deviceTokens.isEmpty())
        assertFalse(CookieManager.getInstance().hasCookies())
        val accountManager = AccountManager.get(application)
        // single() also requires that exactly one account is still on the device. Only its token
        // for the "pairing.owner" type must be gone.
        assertNull(accountManager.peekAuthToken(accountManager.accounts.single(), "pairing.owner"))
        // The token cached in the account preference must be cleared too, not only the one in
        // AccountManager.
        assertFalse(application.accountPref.get().authTokenCache.get().blockingGet().isDefined)

        // The restart opens the launcher in a new task, whose routing shows sign-in.
        var restart: Intent? = shadowOf(application).nextStartedActivity
        // Other activities may have started during the sign-out, so the queue is drained until the
        // RootActivity intent turns up. The test fails with a null pointer if none does.
        while (restart != null && restart.component?.className != RootActivity::class.java.name) restart = shadowOf(application).nextStartedActivity
        // Masking with both flags checks that NEW_TASK and CLEAR_TASK are both set and ignores any
        // other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Replaying the restart intent in a fresh RootActivity runs its routing. With no session
        // left, the next activity it starts is expected to be sign-in.
        Robolectric.buildActivity(RootActivity::class.java, restart).setup()
        Host.settle(80) { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(SignInActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
    }
}
