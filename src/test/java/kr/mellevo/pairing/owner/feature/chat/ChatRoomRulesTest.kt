package kr.mellevo.pairing.owner.feature.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.core.view.isVisible
import chat.message.sync.isFailedMessage
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel.ItemHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host
import org.robolectric.Shadows.shadowOf

/** The rules the room rests on: no empty message, a failed send kept for resend, delete and copy, read receipts, older pages on scroll. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomRulesTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun emptyMessageIsNotSent() {
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)

        room.viewModel.sendMessage("   ")
        room.viewModel.sendMessage("ok")

        assertTrue(Host.settle { channel.lastText == "ok" })
        assertEquals(listOf(Rooms.GUEST_TEXT, "ok"), channel.chat.storedMessages().map { it.message })
    }

    @Test
    fun failedSendIsKeptForResendDeleteAndCopy() {
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)
        room.viewModel.sendBirdController.disconnect().blockingGet()

        room.viewModel.sendMessage("first try")
        // Two sends in one millisecond would share their temporary id (createTempMessageId).
        Host.settle { failed(room).size == 1 }
        room.viewModel.sendMessage("second try")
        assertTrue(Host.settle { failed(room).size == 2 && Rooms.row(room, "second try") != null })
        assertTrue("resend and delete shown", holder(room, "first try").binding.failedContainer.isVisible)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(400) // past the bubble's tap throttle (throttleUi, on the wall clock)
        holder(room, "second try").binding.contentText.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = room.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("second try", clipboard.primaryClip!!.getItemAt(0).text.toString())

        room.viewModel.sendBirdController.connect().blockingGet()
        room.viewModel.resendMessage(failed(room).single { it.message.sendingChatMessage?.content == "first try" }.message)
        room.viewModel.deleteMessage(failed(room).single { it.message.sendingChatMessage?.content == "second try" }.message)

        assertTrue(Host.settle { failed(room).isEmpty() && channel.lastText == "first try" && Rooms.row(room, "first try") != null })
        assertEquals(listOf(Rooms.GUEST_TEXT, "first try"), channel.chat.storedMessages().map { it.message })
        assertEquals(null, Rooms.row(room, "second try"))
    }

    @Test
    fun sentMessageShowsItsReadReceiptUntilTheGuestReads() {
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)

        room.viewModel.sendMessage("Are you there?")
        assertTrue(Host.settle { status(room, "Are you there?")?.isShown == true })

        channel.chat.markAsReadBy(Rooms.guest.id)
        assertTrue(Host.settle { status(room, "Are you there?")?.isShown == false })
    }

    @Test
    fun olderMessagesLoadWhenScrolledToTheTop() {
        val channel = Rooms.seed(server)
        repeat(120) { server.state.addMessage(channel, "message $it", fromGuest = it % 2 == 0) }
        val room = Rooms.open(channel.id)
        assertTrue(Host.settle { room.viewModel.items.blockingFirst().size == ChatRoomViewModel.LOAD_MESSAGE_COUNT })

        // Scrolling to the top row binds it, which asks for the older page (again while the first load still runs).
        val top = ChatRoomViewModel.LOAD_MESSAGE_COUNT - 1
        assertTrue(Host.settle {
            room.binding.recyclerView.scrollToPosition(top)
            room.binding.recyclerView.adapter!!.notifyItemChanged(top)
            room.viewModel.items.blockingFirst().size == 121
        })
    }

    private fun failed(room: ChatRoomActivity) =
        room.viewModel.items.blockingFirst().filterIsInstance<ItemHolder.SendTextMessage>().filter { it.message.isFailedMessage() }

    private fun holder(room: ChatRoomActivity, text: String) =
        room.binding.recyclerView.getChildViewHolder(Rooms.row(room, text)!!) as ChatRoomActivity.SentTextHolder

    private fun status(room: ChatRoomActivity, text: String) =
        Rooms.row(room, text)?.let { holder(room, text).binding.messageStatus }
}
