/*
 * Tests the chat tab's channel list against the local server: what each row shows, opening a room
 * and paging. Every test instance signs in an owner and adds one car. channel() adds a reservation
 * for a new guest and a channel on it. open reaches the tab through MainTabs. Rows are found among
 * the RecyclerView's attached children, so the tall screen qualifier keeps all of them laid out.
 */
package app.pairing.chat

import app.pairing.chat.di.ChatListFragment
import app.request.MainTabs
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel.ItemHolder
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Guest
import start.Host

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ChatListFragmentTest {
    private val server = Host.serve()
    private val owner = Host.signIn(server)
    private val car = server.state.addCar(owner, "Avante", "12가3456")
    private val now = System.currentTimeMillis()
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L

    @After
    fun stop() = server.stop()

    /**
     * Each channel gets its own reservation and guest, with the trip starting one day from now and
     * ending after two. The state defaults to APPROVED.
     */
    private fun channel(name: String, state: String = "APPROVED") = server.state.addChannel(
        server.state.addReservation(car, Guest("guest-$name", name, "010-2222-3333", "$name@example.com"), "Trip", now + day, now + 2 * day, state = state)
    )

    /** The chat tab, tapped in MainActivity's bottom bar. */
    private fun open(main: MainActivity = MainTabs.open().get()): ChatListFragment {
        // The tap goes through MainTabs, which waits out the app's tap and paging delays first.
        MainTabs.tap(main.binding.bottomNavigationOwner.messageButton)
        return main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single()
    }

    /**
     * Keeps only channel rows and leaves out the empty-state and load-more items.
     */
    private fun ChatListFragment.channels() = adapter.currentList.filterIsInstance<ItemHolder.ChatList>()

    /**
     * Only attached views are searched, and single() fails if no row, or more than one row, has
     * that name.
     */
    private fun ChatListFragment.row(name: String) = binding.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<ChatListFragment.ChatChannelViewHolder>().single { it.binding.channelName.text == name }.binding
    }

    @Test
    fun listsChannelsAndOpensTheTappedRoom() {
        val busy = channel("Lee", state = "PENDING")
        // 149 messages here plus the one below make 150 unread guest messages, which the row caps
        // as "99+".
        repeat(149) { server.state.addMessage(busy, "Hello $it", fromGuest = true) }
        server.state.addMessage(busy, "Can I pick the car up at 9?", fromGuest = true)
        val quiet = channel("Park")
        // A message sent by the owner is not unread, so this row's unread count stays hidden.
        server.state.addMessage(quiet, "Thank you!", fromGuest = false)
        server.state.addMessage(channel("Kim"), "See you", fromGuest = true)

        val fragment = open()
        assertTrue(Host.settle(100) { fragment.channels().size == 3 })
        // The expected time uses the Korean locale and Seoul time, in the same "a h:mm" pattern as
        // the row, applied to the channel's last message time.
        val time = SimpleDateFormat("a h:mm", Locale.KOREA).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }
        with(fragment.row("Lee")) {
            assertEquals("Can I pick the car up at 9?", channelMessage.text.toString())
            assertEquals("99+", unreadCount.text.toString())
            assertEquals("요청", channelState.text.toString())
            assertEquals(time.format(busy.lastAt), updateTime.text.toString())
        }
        with(fragment.row("Park")) {
            assertEquals("Thank you!", channelMessage.text.toString())
            assertFalse(unreadCount.isShown)
            assertEquals("승인", channelState.text.toString())
        }
        // A single guest message shows a count of "1".
        assertEquals("1", fragment.row("Kim").unreadCount.text.toString())

        MainTabs.tap(fragment.row("Park").channelRoot)
        Host.settle(100) { shadowOf(Host.application).peekNextStartedActivity() != null }
        val intent = shadowOf(Host.application).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, intent.component?.className)
        // extractFrom is called inside the fragment's scope, so the fragment is the receiver it
        // needs.
        assertEquals(quiet.id, with(fragment) { ChatRoomActivity.StartArgs::class.extractFrom(intent)!!.channelId })
    }

    @Test
    fun showsTheEmptyStateThenPagesByNextToken() {
        val main = MainTabs.open()
        val fragment = open(main.get())
        // With no channels, the list holds only the empty-state item.
        assertTrue(Host.settle(100) { fragment.adapter.currentList == listOf(ItemHolder.EmptyState) })

        // Coming back to the screen reloads it.
        repeat(23) { server.state.addMessage(channel("Guest $it"), "Hello $it", fromGuest = true) }
        // Pausing and resuming the activity reloads the list, which is how the 23 channels added
        // after opening appear.
        main.pause().resume()
        // The first page has 20 of the 23 channels, with a load-more item at the end.
        assertTrue(Host.settle(100) { fragment.channels().size == 20 })
        assertTrue(fragment.adapter.currentList.last() is ItemHolder.LoadMore)
        // Bringing the last item, the load-more item, into view fetches the remaining 3.
        fragment.binding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
        assertTrue(Host.settle(100) { fragment.channels().size == 23 })
        // 23 distinct channel IDs show the second page added no duplicates.
        assertEquals(23, fragment.channels().map { it.reservationChatChannel.channel?.channelId }.distinct().size)
        // Once the last page is in, the load-more item is gone.
        assertTrue(fragment.adapter.currentList.none { it is ItemHolder.LoadMore })
    }
}
