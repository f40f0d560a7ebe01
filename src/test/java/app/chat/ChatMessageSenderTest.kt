package app.chat

import com.sendbird.android.BaseMessage
import com.sendbird.syncmanager.MessageCollection
import com.sendbird.syncmanager.MessageEventAction
import com.sendbird.syncmanager.handler.MessageCollectionHandler
import kr.mellevo.pairing.owner.feature.chat.Rooms
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/** Issue 5: a text sent through ChatMessageSender reaches the handler of a MessageCollection of its channel. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageSenderTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun sentTextArrivesInTheCollectionsHandler() {
        val channel = Rooms.seed(server)
        // The room connects the chat SDK; its view model holds the graph's sender.
        val sender = Rooms.open(channel.id).viewModel.messageController
        val events = mutableListOf<Pair<MessageEventAction, List<String?>>>()
        val handler = object : MessageCollectionHandler() {
            override fun onMessageEvent(collection: MessageCollection, messages: List<BaseMessage>, action: MessageEventAction) {
                synchronized(events) { events += action to messages.map { it.message } }
            }
        }
        val collection = sender.createCollection(channel.id, 10, handler).blockingGet()

        sender.sendMessage(collection, channel.id, channel.reservation.car.owner.id, "hello").blockingLast()

        assertTrue(events.toString(), synchronized(events) { MessageEventAction.INSERT to listOf("hello") in events })
    }
}
