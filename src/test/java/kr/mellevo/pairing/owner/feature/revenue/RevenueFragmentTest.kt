package kr.mellevo.pairing.owner.feature.revenue

import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.Lifecycle
import app.request.MainTabs
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.main.MainPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

@RunWith(RobolectricTestRunner::class)
class RevenueFragmentTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun theRevenueTabShowsItsPage() {
        Host.signIn(server)
        val main = MainTabs.open().get()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<RevenueFragment>().single()

        MainTabs.tap(main.binding.bottomNavigationOwner.incomeButton)
        assertTrue(Host.settle(100) { main.binding.pager.currentItem == MainPage.REVENUE.ordinal })
        assertTrue(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        // Its layout is a plain white page.
        assertTrue(fragment.binding.root.isShown)
        assertEquals(0, fragment.binding.root.childCount)
        assertEquals(main.getColor(R.color.white), (fragment.binding.root.background as ColorDrawable).color)
    }
}
