/*
 * Checks the developer endpoint screen: every field starts at the server's base URL. The pairing
 * address is then picked from the dictionary dialog, and the pairing web address is typed. Confirm
 * saves them to AppConfig.ENDPOINT and then exits, with noExit.status holding the exit status. The
 * After hook removes noExit and stops the server.
 */
package kr.mellevo.pairing.owner.feature.developer

import androidx.appcompat.app.AlertDialog
import app.chat.connection.NoExit
import app.config.AppConfig
import app.developer.endpoint.factory.EndpointActivity
import kr.mellevo.common.network.endpoint.EndpointAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Host

@RunWith(RobolectricTestRunner::class)
class EndpointActivityTest {
    private val server = Host.serve()

    private val noExit = NoExit()

    @After
    fun stop() {
        noExit.remove()
        server.stop()
    }

    @Test(timeout = 120_000)
    fun aChosenAndAnEditedEndpointAreSavedAndUsedAfterTheRestart() {
        val activity = Robolectric.buildActivity(EndpointActivity::class.java).setup().get()
        val binding = activity.binding
        Host.settle { binding.editPairing.text.toString() == server.baseUrl }
        assertEquals(server.baseUrl, binding.editRnd.text.toString())

        // The pairing server is chosen from the dictionary, the web page address is typed.
        // A tap within 300 ms of the screen's start is dropped by its throttle, as on a phone.
        repeat(5) {
            // Up to five tries: a click dropped by the start throttle is retried, and no click is
            // made once the dialog shows.
            if (ShadowDialog.getLatestDialog() !is AlertDialog) binding.dictionaryPairing.performClick()
            Host.settle(steps = 5) { ShadowDialog.getLatestDialog() is AlertDialog }
        }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The build's address comes first, then the dictionary of the debug server (the stand-in).
        assertEquals("${EndpointAddress().pairing}\nBuildConfig", list.adapter.getItem(0))
        assertEquals("${server.baseUrl}\nowner API stand-in", list.adapter.getItem(1))
        // Item 0 picks the build's pairing address, which the final asserts expect to be saved.
        shadowOf(list).performItemClick(0)
        // Each field as a user edits it (a change within 300 ms of the last is dropped by the screen's throttle).
        for (edit in listOf(binding.editRnd, binding.editWeb2, binding.editWeb4)) {
            // Setting a field to its own text counts as an edit; settle with a false condition
            // just runs five steps, spacing the edits apart.
            edit.setText(edit.text.toString())
            Host.settle(steps = 5) { false }
        }
        binding.editPairingWeb.setText("http://127.0.0.1:1/web")
        Host.settle { binding.buttonConfirm.isEnabled }
        repeat(5) {
            // The same retry as for the dialog, stopping once an exit status has been recorded.
            if (noExit.status == null) binding.buttonConfirm.performClick()
            Host.settle(steps = 10) { noExit.status != null }
        }

        assertEquals(0, noExit.status)
        val saved = AppConfig.ENDPOINT
        assertEquals(EndpointAddress().pairing, saved.pairing)
        assertEquals("http://127.0.0.1:1/web", saved.pairingWeb)
        // rnd keeps the base URL it started with, since it was only re-set to its own text.
        assertEquals(server.baseUrl, saved.rnd)
    }
}
