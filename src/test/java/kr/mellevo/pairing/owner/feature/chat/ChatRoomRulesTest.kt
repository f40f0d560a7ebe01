/*
 * Tests the chat room's rules against the server from Host.serve(), with every room seeded and
 * opened through Rooms. Each test sends or adds messages, then waits with Host.settle until the
 * shown rows and the chat's stored messages agree. The private helpers reach a sent row's
 * SentTextHolder for its failed container, resend button and read status. The Config qualifiers
 * fix a 360 by 760 dp screen, which bounds how many rows are laid out as children and so can be
 * found by Rooms.row.
 */
package kr.mellevo.pairing.owner.feature.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.Host
import org.robolectric.Shadows.shadowOf

/**
 * The rules the room rests on: no empty message, a day's divider above its oldest message, a send while disconnected
 * kept as failed for resend, delete and copy, read receipts, older pages on scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ChatRoomRulesTest {
    /**
     * One server per test instance, made at construction and stopped in the After hook.
     */
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun emptyMessageIsNotSent() {
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)

        // The blank text goes first, so any copy of it that got through would sit between the
        // guest's message and "ok" in the stored list.
        Rooms.send(room, "   ")
        Rooms.send(room, "ok")

        assertTrue(Host.settle { channel.lastText == "ok" })
        // Stored in order: only the seeded guest text and "ok", so the three spaces never reached
        // the chat.
        assertEquals(listOf(Rooms.GUEST_TEXT, "ok"), channel.chat.storedMessages().map { it.message })
    }

    @Test
    fun aDaysDividerStandsAboveItsOldestMessage() {
        val channel = Rooms.seed(server)
        server.state.addMessage(channel, "And one more thing", fromGuest = true)
        val room = Rooms.open(channel.id)

        assertTrue(Host.settle { Rooms.row(room, Rooms.GUEST_TEXT) != null && Rooms.row(room, "And one more thing") != null })
        // Expected [true, false]: the older message's row holds the day divider, a text starting
        // with a four-digit year, while the later message of the same day has none.
        assertEquals(listOf(true, false), listOf(Rooms.GUEST_TEXT, "And one more thing").map { text ->
            Rooms.texts(Rooms.row(room, text)!!).any { it.matches(Regex("\\d{4}년 .+")) }
        })
    }

    @Test
    fun sendWhileDisconnectedIsKeptAsFailedForResendDeleteAndCopy() {
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)
        // Disconnecting the chat controller before sending makes both sends fail.
        room.viewModel.sendBirdController.disconnect().blockingGet()

        Rooms.send(room, "first try")
        Rooms.send(room, "second try")
        assertTrue(Host.settle { failed(room, "first try") && failed(room, "second try") })
        // The chat SDK's error, as the room shows any send error but too many messages (not the pending message's null sender).
        assertTrue(Host.settle { ShadowDialog.getShownDialogs().any { "com.sendbird.android.SendBirdException: Connection required." in Rooms.texts(it.window!!.decorView) } })
        Thread.sleep(400) // past the bubble's tap throttle (throttleUi, on the wall clock)
        // A long press on a failed message's text copies it to the clipboard.
        holder(room, "second try").binding.contentText.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = room.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("second try", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Reconnecting first lets the resend reach the chat.
        room.viewModel.sendBirdController.connect().blockingGet()
        choose(room, "first try", 0) // 재전송
        assertTrue(Host.settle { channel.lastText == "first try" && Rooms.row(room, "first try") != null && !failed(room, "first try") })
        choose(room, "second try", 1) // 삭제
        assertTrue(Host.settle { Rooms.row(room, "second try") == null })
        // "second try" was deleted before it ever reached the chat, so only the seed text and
        // "first try" are stored.
        assertEquals(listOf(Rooms.GUEST_TEXT, "first try"), channel.chat.storedMessages().map { it.message })
    }

    @Test
    fun sentMessageShowsItsReadReceiptUntilTheGuestReads() {
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)

        Rooms.send(room, "Are you there?")
        assertTrue(Host.settle { status(room, "Are you there?")?.isShown == true })

        // Once the guest has read the channel, the sent row's status view is hidden.
        channel.chat.markAsReadBy(Rooms.guest.id)
        assertTrue(Host.settle { status(room, "Are you there?")?.isShown == false })
    }

    @Test
    fun olderMessagesLoadWhenScrolledToTheTop() {
        val channel = Rooms.seed(server)
        // 120 added plus the seeded one makes 121 messages, alternating guest and owner by even
        // and odd index.
        repeat(120) { server.state.addMessage(channel, "message $it", fromGuest = it % 2 == 0) }
        val room = Rooms.open(channel.id)
        val list = room.binding.recyclerView
        // The first load shows exactly LOAD_MESSAGE_COUNT rows even though 121 messages exist.
        assertTrue(Host.settle { list.adapter!!.itemCount == ChatRoomViewModel.LOAD_MESSAGE_COUNT })

        // Scrolling to the top row binds it, which asks for the older page (again while the first load still runs).
        val top = ChatRoomViewModel.LOAD_MESSAGE_COUNT - 1
        // The scroll and rebind repeat on every settle step, so a bind that came too early is
        // tried again; 121 means every message is loaded.
        assertTrue(Host.settle {
            list.scrollToPosition(top)
            list.adapter!!.notifyItemChanged(top)
            list.adapter!!.itemCount == 121
        })
    }

    /**
     * The cast holds only for the owner's sent-text rows; a guest's row, or a text that is not
     * laid out, throws.
     */
    private fun holder(room: ChatRoomActivity, text: String) =
        room.binding.recyclerView.getChildViewHolder(Rooms.row(room, text)!!) as ChatRoomActivity.SentTextHolder

    /** The row of [text] shows its resend and delete buttons. */
    private fun failed(room: ChatRoomActivity, text: String) =
        Rooms.row(room, text) != null && holder(room, text).binding.failedContainer.isVisible

    /** Taps the failed row's resend button and picks [item] of the dialog it opens. */
    private fun choose(room: ChatRoomActivity, text: String, item: Int) {
        // 400 ms on the wall clock puts this tap past the bubble's throttle since the previous
        // tap.
        Thread.sleep(400)
        holder(room, text).binding.resend.performClick()
        // The newest shown AlertDialog that has a list view is the action picker; plain message
        // dialogs, like the send error, are skipped.
        val actions = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.listView != null } }
        assertTrue(Host.settle { actions() != null })
        shadowOf(actions()!!.listView).performItemClick(item)
    }

    /**
     * Null while the row is not laid out, so settle keeps waiting instead of throwing in holder.
     */
    private fun status(room: ChatRoomActivity, text: String) =
        Rooms.row(room, text)?.let { holder(room, text).binding.messageStatus }
}
