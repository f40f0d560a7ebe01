/*
 * Opens one seeded room through its link and checks the whole round trip. The guest's text and the
 * guest's name load, and the channel is marked read. A sent text reaches the chat and clears the
 * input, and a message the server adds later appears.
 */
package kr.mellevo.pairing.owner.feature.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/** The chat room, opened by its link, with the server and chat stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun roomLoadsChannelSendsTextAndShowsTheGuestsMessages() {
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)
        val screen = room.window.decorView

        // This settle's result is not asserted; the checks below repeat it with messages, the
        // first printing every shown text when it fails.
        Host.settle { Rooms.GUEST_TEXT in Rooms.texts(screen) && "Lee Guest" in Rooms.texts(room.binding.toolbar) }
        assertTrue(Rooms.texts(screen).toString(), Rooms.GUEST_TEXT in Rooms.texts(screen))
        assertTrue("channel loaded", "Lee Guest" in Rooms.texts(room.binding.toolbar))
        assertEquals("marked read", 0, channel.unreadCount)

        Rooms.send(room, "Yes, see you at 9")
        assertTrue(Host.settle { "Yes, see you at 9" in Rooms.texts(screen) && channel.lastText == "Yes, see you at 9" })
        assertEquals("input cleared", "", room.binding.sendEdit.text.toString())

        server.state.addMessage(channel, "Great, thanks!", fromGuest = true)
        assertTrue(Host.settle { "Great, thanks!" in Rooms.texts(screen) })
    }
}
