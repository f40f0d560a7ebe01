/*
 * Tests the requests tab on the main screen against the local server: reservation cards, the
 * urgent notice, the hide-cancelled filter, paging, and an answer that arrives late. Each instance
 * signs in an owner and adds a car. open reaches the tab through MainTabs and can run a hook
 * before MainActivity is created. Cards and the header are found among the RecyclerView's attached
 * children, so the tall qualifier keeps them laid out. openedUrl takes the next started activity
 * and returns the address it was given.
 */
package app.request

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.request.inject.RequestFragment
import app.webview.ui.WebUrls
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kr.mellevo.pairing.owner.feature.main.MainActivity
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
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
import server.Notice
import start.Host

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class RequestFragmentTest {
    private val server = Host.serve()
    private val owner = Host.signIn(server)
    private val car = server.state.addCar(owner, "Avante", "12가3456")
    private val now = System.currentTimeMillis()
    private val day = 86_400_000L

    @After
    fun stop() {
        server.stop()
        // Removes the delaying io scheduler that the late-answer test installs, so later tests
        // start on the normal scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    /**
     * Only the name varies, and cards are found by it.
     */
    private fun guest(name: String) = Guest("guest-$name", name, "010-2222-3333", "$name@example.com")

    private fun open(beforeMain: () -> Unit = {}): Pair<MainActivity, RequestFragment> {
        val main = MainTabs.open(beforeMain).get()
        return main to main.supportFragmentManager.fragments.filterIsInstance<RequestFragment>().single()
    }

    private fun RequestFragment.reservations() = adapter.currentList.filterIsInstance<ItemHolder.Reservation>()

    private fun RequestFragment.card(name: String) = binding.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<RequestFragment.ReservationViewHolder>().single { it.binding.guestName.text == name }.binding
    }

    /** The header's "hide cancelled" box. */
    private fun RequestFragment.filter() = binding.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<RequestFragment.HeaderViewHolder>().single().binding.cancelFilter
    }

    /**
     * This consumes the next started activity, so each call checks one launch.
     */
    private fun RequestFragment.openedUrl(): String {
        val intent: Intent = shadowOf(Host.application).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // with(this) makes the fragment the receiver that extractFrom needs.
        return with(this) { WebViewActivity.StartArgs::class.extractFrom(intent)!!.url }
    }

    @Test
    fun showsEachReservationAndTheNoticeAndOpensTheirPages() {
        // No state is given, and the card is expected to show the request label.
        val pending = server.state.addReservation(car, guest("Lee"), "Weekend trip", now + day, now + 3 * day)
        // The change request's deadline is 25 minutes away. The regex below allows 20 to 25
        // minutes, because time passes before the card is drawn.
        server.state.addChange(pending, "CREATE_REQUEST", pending.startAt, pending.endAt, now + 25 * 60_000)
        val changed = server.state.addReservation(car, guest("Park"), "Airport", now + 5 * day, now + 6 * day, state = "APPROVED", paymentState = "PAID")
        // 45000 points are shown with grouping as "45,000" plus the currency suffix. With no
        // points set, as on the first card, a dash is shown instead.
        changed.ownerPoint = 45000
        // The deadline is three hours away. The regex accepts the exact three-hour text, or
        // minutes with an optional two-hour part, as time passes.
        server.state.addChange(changed, "EXTEND_REQUEST", changed.startAt, changed.endAt + day, now + 3 * 60 * 60_000)
        server.state.addReservation(car, guest("Choi"), "Commute", now + 7 * day, now + 8 * day, state = "CANCELED")
        server.state.urgentNotice = Notice("Service check tonight", "${server.baseUrl}/notices/7")

        val (_, fragment) = open()
        assertTrue(Host.settle(100) { fragment.reservations().size == 3 })
        assertFalse(fragment.binding.requestItemEmpty.isShown)

        with(fragment.card("Lee")) {
            assertEquals("요청", progress.text.toString())
            assertTrue(remainingTime.text.toString(), remainingTime.isShown && remainingTime.text.matches(Regex("2[0-5]분 남음")))
            assertEquals("-원", sharingPoint.text.toString())
            assertTrue(requestDate.text.endsWith(" 요청"))
        }
        with(fragment.card("Park")) {
            assertEquals("변경 요청", progress.text.toString())
            assertTrue(remainingTime.text.toString(), remainingTime.text.matches(Regex("(2시간 )?\\d+분 남음|3시간 남음")))
            assertEquals("45,000원", sharingPoint.text.toString())
        }
        with(fragment.card("Choi")) {
            assertEquals("취소", progress.text.toString())
            assertFalse(remainingTime.isShown)
            // A cancelled card shows no remaining time and has its guest name disabled.
            assertFalse(guestName.isEnabled)
        }
        // The notice row is found among the attached children like the cards.
        val notice = (0 until fragment.binding.recyclerView.childCount)
            .map { fragment.binding.recyclerView.getChildViewHolder(fragment.binding.recyclerView.getChildAt(it)) }
            .filterIsInstance<RequestFragment.NoticeViewHolder>().single().binding
        assertEquals("Service check tonight", notice.noticeText.text.toString())

        MainTabs.tap(fragment.card("Park").clickArea)
        Host.settle(100) { shadowOf(Host.application).peekNextStartedActivity() != null }
        // A card tap opens the owner's reservation page for that reservation's ID.
        assertEquals(WebUrls.toOwnerReservationUrl(changed.id), fragment.openedUrl())

        // After the first launch this flag is off, and setting it as a return to the screen would
        // lets the notice tap start a new page.
        fragment.isEnableRequestActivity.set(true) // as on coming back to the screen
        MainTabs.tap(notice.buttonDetail)
        Host.settle(100) { shadowOf(Host.application).peekNextStartedActivity() != null }
        assertEquals("${server.baseUrl}/notices/7", fragment.openedUrl())
    }

    @Test
    fun emptyStateThenCancelledFilterAndNextPages() {
        val (_, fragment) = open()
        // The empty view shows while the list still has children, such as the header that holds
        // the filter.
        assertTrue(Host.settle(100) { fragment.binding.requestItemEmpty.isShown && fragment.binding.recyclerView.childCount > 0 })
        assertTrue(fragment.reservations().isEmpty())

        // 22 active and 3 cancelled reservations make 25 in all.
        repeat(22) { server.state.addReservation(car, guest("Guest $it"), "Trip $it", now + it * day, now + it * day + day / 2) }
        repeat(3) { server.state.addReservation(car, guest("Gone $it"), "Cancelled $it", now + it * day, now + it * day + day / 2, state = "CANCELED") }

        // The header's filter hides the cancelled ones: a first page of 20, the rest when the list's end is shown.
        MainTabs.tap(fragment.filter())
        // With cancelled ones hidden, the 22 remaining come as a first page of 20.
        assertTrue(Host.settle(100) { fragment.reservations().size == 20 })
        assertTrue(fragment.filter().isChecked)
        assertTrue(fragment.adapter.currentList.last() is ItemHolder.LoadMore)
        fragment.binding.recyclerView.scrollToEnd()
        assertTrue(Host.settle(100) { fragment.reservations().size == 22 })
        assertFalse(fragment.binding.requestItemEmpty.isShown)
        // 22 distinct IDs mean the second page brought no duplicates.
        assertEquals(22, fragment.reservations().map { it.ownerReservationView.reservation?.id }.distinct().size)
        assertTrue(fragment.reservations().none { it.ownerReservationView.reservation?.guest?.name.orEmpty().startsWith("Gone") })
        assertTrue(fragment.adapter.currentList.none { it is ItemHolder.LoadMore })

        // Unchecked, the cancelled ones come back.
        fragment.binding.recyclerView.scrollToPosition(0)
        Host.settle(100) { true }
        MainTabs.tap(fragment.filter())
        assertTrue(Host.settle(100) { fragment.reservations().size == 20 })
        fragment.binding.recyclerView.scrollToEnd()
        // Unfiltered, all 25 load over two pages.
        assertTrue(Host.settle(100) { fragment.reservations().size == 25 })
        // The header is brought back into view to read the checkbox state.
        fragment.binding.recyclerView.scrollToPosition(0)
        Host.settle(100) { true }
        assertFalse(fragment.filter().isChecked)
    }

    @Test
    fun showsTheListWhenItsAnswerComesAfterTheScreenHasSettled() {
        server.state.addReservation(car, guest("Lee"), "Weekend trip", now + day, now + 3 * day)
        // Every background task starts 300 ms late, as on a busy phone or a slow network.
        val (_, fragment) = open {
            // Each io task starts on its own thread after a 300 ms sleep. It is set in the hook,
            // so MainActivity's first load already runs late.
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { task -> Thread { Thread.sleep(300); task.run() }.start() } }
        }
        // The card must still appear, and the empty view stay hidden, when the answer comes after
        // the screen has settled.
        assertTrue(Host.settle(100) { fragment.reservations().size == 1 })
        assertFalse(fragment.binding.requestItemEmpty.isShown)
    }

    /**
     * Shows the last item, the load-more item when there is one, then runs pending work so the
     * next page is requested.
     */
    private fun RecyclerView.scrollToEnd() {
        scrollToPosition(adapter!!.itemCount - 1)
        Host.settle(100) { true }
    }
}
