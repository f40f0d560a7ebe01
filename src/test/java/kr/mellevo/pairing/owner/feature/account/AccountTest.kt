/*
 * Drives the sign-in and terms screens under Robolectric against the server from Host.serve().
 * Each test builds the launcher RootActivity and takes the next started intent off the shadow
 * application. It builds that screen and hands the screen's result back to the root with
 * receiveResult. The routing after each step is then read from the intents started next. The
 * server field lets the After hook stop whichever server a test made.
 */
package kr.mellevo.pairing.owner.feature.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Checkable
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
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

/** Sign-in through the host app's account, and the terms agreement. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val application = Host.application
    /**
     * Nullable because only the tests that serve set it; stop uses ?. so the store page test,
     * which serves nothing, ends without error.
     */
    private var server: server.OwnerApiServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /** Taps [button] as a person would: not within the 300 ms that throttleUi drops after the screen opens. */
    private fun tap(button: View) = Thread.sleep(300).also { button.performClick() }

    /**
     * Waits until some activity has been started, then takes that intent off the shadow's queue;
     * callers use ?. because the queue may still be empty.
     */
    private fun next() = Host.settle { shadowOf(application).peekNextStartedActivity() != null }
        .let { shadowOf(application).nextStartedActivity }

    @Test
    fun aLinkWithoutAccountOpensSignInWhichIssuesTheHostTokenLoadsThePreferenceSetsUpChatAndReturnsToTheLink() {
        val server = Host.serve().also { server = it }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mellevo-pairing-owner://chat-channels/detail?channelId=c-1")).setClass(application, RootActivity::class.java)
        val root = Robolectric.buildActivity(RootActivity::class.java, link).setup().get()
        val signInIntent = next()
        assertEquals(SignInActivity::class.java.name, signInIntent?.component?.className)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, signInIntent).setup().get()
        Host.signIn(server, token = "host-token")
        tap(signIn.findViewById(R.id.button_sign_in))
        Host.settle { signIn.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        val account = application.accountPref.get()
        assertEquals("host-token", account.authTokenCache.get().blockingGet().getOrNull())
        assertTrue(account.ownerPreference.get().blockingGet().isDefined)
        assertTrue(account.chatTokenResult.get().blockingGet().isDefined)
        // Handing the sign-in result back to the root makes it go on to the link it was opened
        // with.
        shadowOf(root).receiveResult(signInIntent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        Host.settle { shadowOf(application).peekNextStartedActivity() != null }
        // Drains every started intent; reversed so the list reads MainActivity first, then the
        // room opened from the link.
        val opened = generateSequence { shadowOf(application).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(MainActivity::class.java.name, ChatRoomActivity::class.java.name), opened.map { it.component?.className })
    }

    @Test
    fun signInWithoutTheHostAppOffersTheStorePage() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        tap(signIn.findViewById(R.id.button_sign_in))
        // Without the host app, the tap opens the store package instead, and the sign-in screen
        // stays open.
        assertEquals("com.android.vending", next()?.`package`)
        assertFalse(signIn.isFinishing)
    }

    @Test
    fun termsConfirmWaitsForEveryBoxThenAgreesAndRoutingGoesOnToMain() {
        val server = Host.serve().also { server = it }
        // agreed = false leaves the owner without an agreement, so the root routes to
        // TermsActivity before main.
        val owner = Host.signIn(server, agreed = false)
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val termsIntent = next()
        val terms = Robolectric.buildActivity(TermsActivity::class.java, termsIntent).setup().get()
        val confirm = terms.findViewById<View>(R.id.button_terms_confirm)
        val boxes = listOf(R.id.terms_view_pairing, R.id.terms_view_location, R.id.terms_view_privacy).map { terms.findViewById<View>(it) }
        // The three taps check every box, yet confirm stays disabled until the title is clicked
        // afterwards.
        boxes.forEach { tap(it) }
        // Runs the main looper's posted work so the checked states are read after the taps are
        // handled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(boxes.all { (it as Checkable).isChecked })
        assertFalse(confirm.isEnabled)
        terms.findViewById<View>(R.id.terms_title).performClick()
        Host.settle { confirm.isEnabled }
        confirm.performClick()
        Host.settle { terms.isFinishing }
        // The agreement reaches the server's owner record as termsAgreedAt.
        assertNotNull(owner.termsAgreedAt)
        shadowOf(root).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        // With the terms result in hand, the root routes on to MainActivity.
        assertEquals(MainActivity::class.java.name, next()?.component?.className)
    }
}
