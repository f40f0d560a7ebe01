package kr.mellevo.pairing.owner.feature.account

import android.app.Activity
import android.os.Looper
import android.view.View
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity
import kr.mellevo.pairing.owner.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host

/** Jobs 4 and 5: sign-in through the host app's account, and the terms agreement. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val application = Host.application
    private var server: server.OwnerApiServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    private fun next() = Host.settle { shadowOf(application).peekNextStartedActivity() != null }
        .let { shadowOf(application).nextStartedActivity }

    @Test
    fun signInIssuesTheHostTokenLoadsThePreferenceAndSetsUpChat() {
        val server = Host.serve().also { server = it }
        Host.signIn(server, token = "host-token")
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.button_sign_in).performClick()
        Host.settle { signIn.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        val account = application.accountPref.get()
        assertEquals("host-token", account.authTokenCache.get().blockingGet().getOrNull())
        assertTrue(account.ownerPreference.get().blockingGet().isDefined)
        assertTrue(account.chatTokenResult.get().blockingGet().isDefined)
    }

    @Test
    fun signInWithoutTheHostAppOffersTheStorePage() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.button_sign_in).performClick()
        assertEquals("com.android.vending", next()?.`package`)
        assertFalse(signIn.isFinishing)
    }

    @Test
    fun termsConfirmWaitsForEveryBoxThenAgreesAndRoutingGoesOnToMain() {
        val server = Host.serve().also { server = it }
        val owner = Host.signIn(server, agreed = false)
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val termsIntent = next()
        val terms = Robolectric.buildActivity(TermsActivity::class.java, termsIntent).setup().get()
        val confirm = terms.findViewById<View>(R.id.button_terms_confirm)
        for (box in listOf(R.id.terms_view_pairing, R.id.terms_view_location, R.id.terms_view_privacy)) {
            terms.findViewById<View>(box).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(confirm.isEnabled)
        terms.findViewById<View>(R.id.terms_title).performClick()
        Host.settle { confirm.isEnabled }
        confirm.performClick()
        Host.settle { terms.isFinishing }
        assertNotNull(owner.termsAgreedAt)
        shadowOf(root).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        assertEquals(MainActivity::class.java.name, next()?.component?.className)
    }
}
