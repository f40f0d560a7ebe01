/*
 * Shared setup for the room tests. seed makes a signed-in owner, a car, a future reservation and
 * its channel holding one guest message. open follows the room's link and builds the
 * ChatRoomActivity it starts. send, texts and row then drive and read the room's views. texts
 * walks the view tree so that tests find messages by what they show.
 */
package kr.mellevo.pairing.owner.feature.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.connection.DeepLinks
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.Channel
import server.Guest
import server.OwnerApiServer
import start.Host

/** For the room's tests: a signed-in owner with one reservation chat, and the room as its link opens it. */
object Rooms {
    const val GUEST_TEXT = "Can I pick the car up at 9?"
    val guest = Guest("guest-1", "Lee Guest", "010-2222-3333", "lee@example.com")

    /** A channel of the owner's reservation in which the guest has written [GUEST_TEXT]. */
    fun seed(server: OwnerApiServer): Channel {
        val owner = Host.signIn(server)
        val now = System.currentTimeMillis()
        val car = server.state.addCar(owner, "Avante", "12가3456")
        // The reservation runs from one day to three days after now, so it lies wholly in the
        // future.
        val channel = server.state.addChannel(server.state.addReservation(car, guest, "Weekend trip", now + DAY, now + 3 * DAY))
        server.state.addMessage(channel, GUEST_TEXT, fromGuest = true)
        return channel
    }

    /** The launcher routes `chat-channels/detail?channelId=` (DeepLinkRouter); the room it starts is set up and connected. */
    fun open(channelId: String): ChatRoomActivity {
        // DeepLinks.open gives the intents the link starts; the room's intent is picked by class
        // name, and checkNotNull fails the test if the link never reached it.
        val started = DeepLinks.open("mellevo-pairing-owner://chat-channels/detail?channelId=$channelId")
            .firstOrNull { it.component?.className == ChatRoomActivity::class.java.name }
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, checkNotNull(started) { "no room started" }).setup().get()
        // The room is returned only once send is enabled, which the tests take as the room being
        // connected.
        Host.settle { room.binding.btnSend.isEnabled }
        return room
    }

    /** Types [text] and taps send, past the button's tap throttle (throttleUi, on the wall clock). */
    fun send(room: ChatRoomActivity, text: String) {
        room.binding.sendEdit.setText(text)
        Thread.sleep(400)
        room.binding.btnSend.performClick()
        // Idling the main looper runs the click's posted work before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown texts under [view]. */
    fun texts(view: View): List<String> = when {
        // Only shown TextViews count, so hidden views such as a row's collapsed failed container
        // are not matched.
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The message row showing [text]. */
    fun row(room: ChatRoomActivity, text: String): View? {
        val list = room.binding.recyclerView
        // Only laid-out children are searched, so a message scrolled out of view gives null.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    /**
     * Milliseconds in a day.
     */
    private const val DAY = 86_400_000L
}
