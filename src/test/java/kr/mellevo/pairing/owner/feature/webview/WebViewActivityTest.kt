/*
 * Drives WebViewActivity under Robolectric, starting it from the intents that deep links produce.
 * The tests cover loading a page through a redirect with a bearer header, the loading indicator
 * and its title, the camera permission dialog, and how the web client hands off non-web URLs. Each
 * test instance starts a server, signs in an owner, and adds a car and a one-day reservation.
 * open() builds the activity from the last intent of the reservation link and waits until the web
 * view has loaded something. started() pops the next activity the application recorded, so each
 * assertion uses up one started intent.
 */
package kr.mellevo.pairing.owner.feature.webview

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.chat.connection.DeepLinks
import kr.mellevo.pairing.owner.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Guest
import start.Host

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * Each test gets a fresh server; stop shuts it down after the test.
     */
    private val server = Host.serve()
    private val app = Host.application
    private val owner = Host.signIn(server)
    private val reservation = server.state.addCar(owner, "Avante", "12가3456").let { car ->
        val now = System.currentTimeMillis()
        server.state.addReservation(car, Guest("guest-1", "Lee", "010", "lee@example.com"), "Trip", now, now + 86_400_000)
    }

    @After
    fun stop() = server.stop()

    /** The web page that the reservation's link opens, started as the launcher starts it. */
    private fun open() = Robolectric.buildActivity(
        WebViewActivity::class.java,
        DeepLinks.open("mellevo-pairing-owner://reservations/detail?reservationId=${reservation.id}").last(),
    ).setup().also { controller -> Host.settle { shadowOf(controller.get().binding.webView).lastLoadedUrl != null } }

    /**
     * Each call removes one recorded activity start; it returns null once none are left, which is
     * what the final check in the system-scheme test relies on.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun theLinkLoadsThePageThroughTheRedirectWithTheTokenAndShowsLoading() {
        val activity = open().get()
        val web = shadowOf(activity.binding.webView)
        // The page path keeps its slashes encoded as %2F, matching the form the router builds for
        // reservations/detail.
        val page = "${server.baseUrl}/owner%2Freservations%2F${reservation.id}"

        // The page is loaded through the server's Redirect endpoint, not directly, and the token
        // travels as an Authorization header on that load.
        assertEquals("${server.baseUrl}/Redirect?redirectUrl=$page", web.lastLoadedUrl)
        assertEquals(mapOf("Authorization" to "Bearer host-token"), web.lastAdditionalHttpHeaders)

        // Calling the client's callbacks directly simulates the page starting, and settle waits
        // until the loading view appears.
        activity.webViewClient.onPageStarted(activity.binding.webView, page, null)
        Host.settle { activity.binding.loading.visibility == View.VISIBLE }
        // While a page is loading, the toolbar title shows the web_loading string.
        assertEquals(app.getString(R.string.web_loading), activity.binding.toolbar.findViewById<TextView>(R.id.toolbar_title).text.toString())
        activity.webViewClient.onPageFinished(activity.binding.webView, page)
        Host.settle { activity.binding.loading.visibility != View.VISIBLE }
        assertEquals(View.GONE, activity.binding.loading.visibility)
    }

    @Test
    fun anInternalLinksPageKeepsItsOwnQueryInsideTheRedirect() {
        val activity = Robolectric.buildActivity(
            WebViewActivity::class.java,
            DeepLinks.open("mellevo-pairing-owner://open-url/internal?url=${server.baseUrl}/a?b=1&c=2").last(),
        ).setup().get()
        val web = shadowOf(activity.binding.webView)
        Host.settle { web.lastLoadedUrl != null }
        // The page's own & becomes %26, so c=2 stays inside redirectUrl and does not become a
        // second parameter of Redirect.
        assertEquals("${server.baseUrl}/Redirect?redirectUrl=${server.baseUrl}/a?b=1%26c=2", web.lastLoadedUrl)
    }

    @Test
    fun aSecurePageGetsTheCameraOnlyWhenTheOwnerAllowsIt() {
        val activity = open().get()
        val granted = mutableListOf<String>()
        // This fake request records whatever is granted, so the test can see both that nothing is
        // granted yet and what is granted in the end.
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://example.com/")
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>) { granted += resources }
            override fun deny() = Unit
        }

        shadowOf(activity.binding.webView).webChromeClient!!.onPermissionRequest(request)
        Host.settle(1)
        // Nothing is granted until the owner answers the dialog.
        assertEquals(emptyList<String>(), granted)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle(1)
        // After the positive button is tapped, exactly the requested video-capture resource is
        // granted.
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }

    @Test
    fun systemSchemesGoToTheSystemWithTheStoreFallback() {
        val activity = open().get()
        fun bridge(url: String) = activity.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, url)

        // Returning true means the web view does not load the URL itself; tel: becomes an
        // ACTION_DIAL intent with the same URI.
        assertTrue(bridge("tel:01012345678"))
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:01012345678"), started()!!.let { it.action to it.data })
        assertTrue(bridge("mailto:cs@example.com"))
        assertEquals(Intent.ACTION_SENDTO to Uri.parse("mailto:cs@example.com"), started()!!.let { it.action to it.data })
        // No app on this phone takes the intent: its package's store page opens.
        assertTrue(bridge("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        // The package named in the intent URL's package= field becomes the id parameter of the
        // store page that opens.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.scanner"), started()!!.data)
        // Nor a market link: the page keeps it.
        assertFalse(bridge("market://details?id=com.example.scanner"))
        // Ordinary https pages also stay in the web view.
        assertFalse(bridge("https://example.com/page"))
        // Neither the market link nor the https page started any activity.
        assertEquals(null, started())
    }

    @Test
    fun appLinksGoBackToRoutingTheCallbackRunsOnReturnAndCloseFinishes() {
        val controller = open()
        val activity = controller.get()
        fun bridge(url: String) = activity.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, url)

        // An app-scheme link is handed back to routing as an ACTION_VIEW intent with the unchanged
        // URI, and its callback is stored in the view model.
        assertTrue(bridge("mellevo-pairing-owner://chat-channels?callback=reload()"))
        assertEquals(Intent.ACTION_VIEW to Uri.parse("mellevo-pairing-owner://chat-channels?callback=reload()"), started()!!.let { it.action to it.data })
        Host.settle { activity.viewModel.callbackUri.first().blockingGet().isDefined }
        // The stored callback runs only when the activity resumes, by loading it as a javascript:
        // URL.
        controller.pause().resume()
        Host.settle { shadowOf(activity.binding.webView).lastLoadedUrl == "javascript:reload()" }
        assertEquals("javascript:reload()", shadowOf(activity.binding.webView).lastLoadedUrl)

        // The internal close link is handled by the activity and ends it.
        assertTrue(bridge("mellevo-internal://close"))
        Host.settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
