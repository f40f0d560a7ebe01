package kr.mellevo.pairing.owner.feature.main

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.request.MainTabs
import kr.mellevo.pairing.owner.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Host

/** Job 8: the main shell registers the push token, issues the chat token, switches its four tabs and shows the unread badge. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun registersThePushAndChatTokensAndBottomTabsSwitchPagesAndTheBadgeFollowsTheUnreadCount() {
        val owner = Host.signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.settle { owner.deviceTokens.isNotEmpty() && owner.chatToken != null }
        assertEquals(setOf("ANDROID" to Host.PUSH_TOKEN), owner.deviceTokens)
        assertNotNull("chat token issued", owner.chatToken)
        assertEquals(owner.chatToken, Host.application.accountPref.get().chatTokenResult.get().blockingGet().getOrNull()?.token)
        val pager = main.findViewById<ViewPager>(R.id.pager)
        for ((tab, page) in listOf(R.id.message_button to MainPage.CHAT, R.id.income_button to MainPage.REVENUE,
            R.id.setting_button to MainPage.SETTING, R.id.request_button to MainPage.REQUEST)) {
            MainTabs.tap(main.findViewById(tab))
            Host.settle { pager.currentItem == page.ordinal }
            assertEquals(page.ordinal, pager.currentItem)
        }
        val badge = main.findViewById<View>(R.id.unread_count)
        assertEquals(View.GONE, badge.visibility)
        // The count a chat push fetches from the server (PushTest) is kept here.
        Host.application.accountPref.get().unreadMessageCount.set(3L)
        Host.settle { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)
    }
}
