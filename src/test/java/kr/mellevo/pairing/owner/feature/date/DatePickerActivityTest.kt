/*
 * Tests the schedule picker against the server from Host.serve(). It opens the picker by link,
 * marks two free days unavailable and then available again through the change sheet, and checks
 * the loading overlay after a failed load. It also checks the view model's grid, built straight
 * from an allocations result. Days are read from the adapter's CalendarItem.Day items by midnight.
 * tap and change clear the throttle with wall-clock sleeps and wait on view model flows, so the
 * server's allocations and the grid can be compared after each change.
 */
package kr.mellevo.pairing.owner.feature.date

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.connection.DeepLinks
import app.di.factory.CalendarItem
import app.di.factory.ScheduleChangeSheet
import app.di.factory.isSelectableDay
import app.errors.setStartOfDay
import app.timeformat.toCalendar
import app.ui.LoadingDialog
import java.util.Calendar
import kr.mellevo.pairing.owner.R
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.pairing.CarAllocation
import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.Guest
import start.Host

@RunWith(RobolectricTestRunner::class)
class DatePickerActivityTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun freeDaysMadeUnavailableBlockOnTheServerAndTheGridThenAvailableFreeThem() {
        val owner = Host.signIn(server)
        val car = server.state.addCar(owner, "Avante", "12가3456")
        val now = System.currentTimeMillis()
        server.state.addReservation(car, Guest("guest-1", "Lee", "010", "lee@example.com"), "Trip", now + DAY, now + 2 * DAY)
        // The link's last started intent is the picker for this car.
        val intent = DeepLinks.open("mellevo-pairing-owner://open-schedule?carId=${car.id}").last()
        val activity = Robolectric.buildActivity(DatePickerActivity::class.java, intent).setup().get()
        fun days() = activity.adapter.currentList.filterIsInstance<CalendarItem.Day>()
        // The guest's reservation showing means the grid has loaded.
        Host.settle { days().any { it.isGuestReserved } }

        // The two earliest selectable days; guest-reserved days are never among them, as the grid
        // test shows.
        val chosen = days().filter { it.isSelectableDay() }.take(2).map { it.midnight }
        chosen.forEach { midnight -> tap(activity, midnight) }
        // The selection set matching chosen proves both taps registered before the sheet is
        // opened.
        Host.settle { activity.viewModel.selectedDayMidnights.first().blockingGet() == chosen.toSet() }
        change(activity, R.id.reserve_unable)
        val done = activity.getString(R.string.pairing_calendar_change_complete)
        // Both the completion text and two owner-reserved days must show before the server is
        // read.
        Host.settle { shows(activity.window.decorView, done) && days().count { it.isOwnerReserved } == 2 }

        val allocations = server.state.ownerCall("GetCarAllocations", owner, mapOf("carId" to car.id))["ownerReservationCarAllocations"] as List<*>
        // Each chosen day becomes its own one-day allocation; for days d and d+DAY the intervals
        // are d to d+DAY and d+DAY to d+2·DAY, not one merged span.
        assertEquals(chosen.map { mapOf("startAt" to it, "endAt" to it + DAY) }, allocations.map { (it as Map<*, *>)["interval"] })
        assertEquals(chosen, days().filter { it.isOwnerReserved }.map { it.midnight })
        assertTrue(shows(activity.window.decorView, done))

        // Selecting the same days again and choosing reserve_able removes both allocations.
        chosen.forEach { midnight -> tap(activity, midnight) }
        Host.settle { activity.viewModel.selectedDayMidnights.first().blockingGet() == chosen.toSet() }
        change(activity, R.id.reserve_able)
        Host.settle { days().none { it.isOwnerReserved } }

        assertEquals(emptyList<Any>(), server.state.ownerCall("GetCarAllocations", owner, mapOf("carId" to car.id))["ownerReservationCarAllocations"])
        assertEquals(emptyList<Long>(), days().filter { it.isOwnerReserved }.map { it.midnight })
    }

    @Test
    fun aFailedLoadTakesTheLoadingOverlayAway() {
        Host.signIn(server)
        // An unknown car id makes the schedule load fail.
        val intent = DeepLinks.open("mellevo-pairing-owner://open-schedule?carId=car-gone").last()
        Robolectric.buildActivity(DatePickerActivity::class.java, intent).setup()
        fun loading() = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>()
        // isNotEmpty proves the overlay was shown, and none showing proves the failure took it
        // away.
        assertTrue(Host.settle { loading().isNotEmpty() && loading().none { it.isShowing } })
    }

    @Test
    fun theGridEnablesDaysInRangeAndMarksReservationsByWholeDays() {
        // first is tomorrow's midnight; day(n) adds n calendar days, so every value stays a
        // midnight even across a daylight-saving change.
        val first = System.currentTimeMillis().toCalendar().apply { setStartOfDay(); add(Calendar.DATE, 1) }.timeInMillis
        fun day(n: Int) = first.toCalendar().apply { add(Calendar.DATE, n) }.timeInMillis
        val result = GetOwnerCarAllocationsResult(
            range = Interval(first, day(7)),
            // Guest: from the middle of day 1 to exactly the start of day 3 (day 3 stays free).
            guestReservationCarAllocations = listOf(CarAllocation("g", "r", CarAllocation.Type.UNKNOWN_TYPE, Interval(day(1) + 3_600_000, day(3)))),
            ownerReservationCarAllocations = listOf(CarAllocation("o", "c", CarAllocation.Type.OWNER_RESERVATION_TYPE, Interval(day(4), day(5)))),
            unavailableRanges = listOf(Interval(day(5), day(6))),
        )
        // Only days 0 to 6 are kept, each labelled by whole days since first.
        val days = DatePickerViewModel().buildCalendarItems(result).filterIsInstance<CalendarItem.Day>()
            .filter { it.midnight in first..day(6) }
            .map { "${(it.midnight - first) / DAY} enabled=${it.isEnabled} guest=${it.isGuestReserved} owner=${it.isOwnerReserved} selectable=${it.isSelectableDay()}" }

        // The guest interval, from an hour into day 1 to day 3's start, marks days 1 and 2 and
        // leaves day 3 free. The owner interval marks day 4, which stays selectable. The
        // unavailable range disables day 5, and day 6 falls inside the range.
        assertEquals(
            listOf(
                "0 enabled=true guest=false owner=false selectable=true",
                "1 enabled=true guest=true owner=false selectable=false",
                "2 enabled=true guest=true owner=false selectable=false",
                "3 enabled=true guest=false owner=false selectable=true",
                "4 enabled=true guest=false owner=true selectable=true",
                "5 enabled=false guest=false owner=false selectable=false",
                "6 enabled=true guest=false owner=false selectable=true",
            ),
            days,
        )
    }

    /** Taps the day's cell, past the screen's tap throttle. */
    private fun tap(activity: DatePickerActivity, midnight: Long) {
        val position = activity.adapter.currentList.indexOfFirst { it is CalendarItem.Day && it.midnight == midnight }
        activity.binding.calendarRecyclerView.scrollToPosition(position)
        // Scrolling first and waiting for the holder makes sure the day's cell is laid out before
        // it is clicked.
        Host.settle { activity.binding.calendarRecyclerView.findViewHolderForAdapterPosition(position) != null }
        Thread.sleep(THROTTLE)
        activity.binding.calendarRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens the change sheet from the action button, picks [choice] and taps change. */
    private fun change(activity: DatePickerActivity, choice: Int) {
        Thread.sleep(THROTTLE)
        activity.binding.button.performClick()
        var sheet: ScheduleChangeSheet? = null
        Host.settle {
            // Looked up by tag on every step, since the sheet attaches after the click.
            sheet = activity.supportFragmentManager.findFragmentByTag(ScheduleChangeSheet.TAG) as ScheduleChangeSheet?
            sheet?.view != null
        }
        val view = sheet!!.requireView()
        Thread.sleep(THROTTLE)
        view.findViewById<View>(choice).performClick()
        // Waiting for checkedViewId to equal choice makes sure the option registered before change
        // is tapped.
        Host.settle { sheet!!.viewModel.checkedViewId.first().blockingGet() == choice }
        Thread.sleep(THROTTLE)
        view.findViewById<View>(R.id.change).performClick()
        // The sheet being removed or no longer added marks the change as submitted.
        Host.settle { sheet!!.isRemoving || !sheet!!.isAdded }
    }

    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.isShown && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private companion object {
        const val DAY = 86_400_000L
        // 400 ms puts each click past the screen's tap throttle.
        const val THROTTLE = 400L
    }
}
