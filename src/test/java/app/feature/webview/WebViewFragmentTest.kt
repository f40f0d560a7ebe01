/*
 * Drives the settings web tab of the main screen, from the page it loads to the native parts it
 * hands over to. open signs in with a known token, taps the settings button and returns the single
 * WebViewFragment. The tests then check the redirect load and its header, app-link handling,
 * launching an activity for a result while the fragment is detached, and the chrome client's file
 * chooser, camera permission and confirm dialog. Host.settle runs pending work until its condition
 * holds and returns whether it did.
 */
package app.feature.webview

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.request.MainTabs
import app.webview.ui.WebUrls
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.main.MainActivity
import kr.mellevo.pairing.owner.feature.main.MainPage
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Host

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    private fun open(): Pair<MainActivity, WebViewFragment> {
        // The fixed token lets the load test expect an exact Bearer header.
        Host.signIn(server, token = "settings-token")
        val main = MainTabs.open().get()
        MainTabs.tap(main.binding.bottomNavigationOwner.settingButton)
        // The pager only reaches the settings page after the tap has gone through, so the test
        // waits for it before looking for the fragment.
        assertTrue(Host.settle(100) { main.binding.pager.currentItem == MainPage.SETTING.ordinal })
        return main to main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
    }

    @Test
    fun loadsTheSettingPageThroughTheRedirectWithTheOwnersToken() {
        val (_, fragment) = open()
        val webView = shadowOf(fragment.binding.webView)
        assertTrue(Host.settle(100) { webView.lastLoadedUrl != null })
        // The page goes through the redirect address built from the owner setting URL, on the test
        // server, and carries the owner's token as a header, not in the URL.
        assertEquals(WebUrls.toRedirectUrl(WebUrls.OWNER_SETTING_URL), webView.lastLoadedUrl)
        assertTrue(webView.lastLoadedUrl.startsWith(server.baseUrl))
        assertEquals(mapOf("Authorization" to "Bearer settings-token"), webView.lastAdditionalHttpHeaders)
    }

    @Test
    fun anAppLinkWithoutCallbackStartsItsScreenWithAnEmptyCallback() {
        val (_, fragment) = open()
        val link = "mellevo-pairing-owner://chat-channels/detail?channelId=c-1"
        // Subscribing before the link is handled captures both the value already held and the one
        // the link publishes.
        val callbacks = fragment.webViewClient.callback.flowable().test()
        // true means the WebView does not load the custom-scheme link itself. The app starts an
        // ACTION_VIEW intent with the link as its data instead.
        assertTrue(fragment.webViewClient.shouldOverrideUrlLoading(fragment.binding.webView, link))
        assertEquals(Intent.ACTION_VIEW to Uri.parse(link), shadowOf(Host.application).nextStartedActivity.let { it.action to it.data })
        // The one held before and the empty one the link published.
        callbacks.assertValues(Optional.none(), Optional.none())
    }

    @Test
    fun aForResultLaunchAskedWhileDetachedLeavesTheNextOneOpen() {
        val (main, fragment) = open()
        // Detaching and reattaching with commitNow applies each change at once, so the first
        // request really happens while detached.
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.requestActivityForResult(WebViewActivity::class.java, 7)
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        fragment.requestActivityForResult(WebViewActivity::class.java, 7)
        // Only the request made after reattaching is expected to start WebViewActivity. The
        // request made while detached must not stop it.
        assertEquals(WebViewActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)
    }

    /**
     * Dialogs that were shown earlier stay in the shown list, so the last one still showing is
     * taken.
     */
    private fun shownAlert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }

    @Test
    fun fileChooserAndPageDialogs() {
        val (main, fragment) = open()
        val chrome = shadowOf(fragment.binding.webView).webChromeClient!!
        var chosen: Array<Uri>? = null
        // A minimal chooser request: only the accept types and the capture flag vary. The title,
        // filename hint and intent are null.
        fun params(types: Array<String>, capture: Boolean) = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = types
            override fun isCaptureEnabled() = capture
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = null
        }

        // An image input with capture asks for the camera.
        chrome.onShowFileChooser(fragment.binding.webView, { chosen = it }, params(arrayOf("image/*"), capture = true))
        // A condition that is always true makes settle run pending work once without waiting on
        // anything.
        Host.settle(100) { true }
        val asked = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        // Granted, the camera is started on a file of the app's own; its picture goes to the page.
        shadowOf(Host.application).grantPermissions(Manifest.permission.CAMERA)
        // The permission result is delivered to the activity by hand, with the same request code
        // and permissions it asked for.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Host.settle(100) { true }
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        // The output Uri the app placed in the camera intent is the file the picture is written
        // to.
        val file = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The result has no data because the camera writes to EXTRA_OUTPUT. The page must still
        // receive that file's Uri.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertTrue(Host.settle(100) { chosen != null })
        assertArrayEquals(arrayOf(file), chosen)

        // Any other input offers camera or album; cancelling gives the page no file.
        chrome.onShowFileChooser(fragment.binding.webView, { chosen = it }, params(arrayOf("*/*"), capture = false))
        Host.settle(100) { true }
        val sources = shownAlert()
        // The chooser lists exactly two sources.
        assertEquals(2, sources.listView.adapter.count)
        sources.cancel()
        Host.settle(100) { true }
        // Cancelling reports an empty array, not null, so the page's input is released with no
        // file.
        assertEquals(0, chosen!!.size)

        // A page's confirm() gets the owner's answer.
        var answer: Boolean? = null
        // The receiver records the result that the dialog's button sets on the JsResult.
        val result = JsResult(object : JsResult.ResultReceiver {
            override fun onJsResultComplete(result: JsResult) { answer = result.result }
        })
        // true tells the WebView that the app shows the confirm dialog itself.
        assertTrue(chrome.onJsConfirm(fragment.binding.webView, server.baseUrl, "Sign out?", result))
        Host.settle(100) { true }
        val confirm = shownAlert()
        assertEquals("Sign out?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button confirms, so the page's confirm() gets true.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle(100) { true }
        assertEquals(true, answer)
    }
}
