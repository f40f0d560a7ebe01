package kr.mellevo.pairing.owner.feature.main

import android.view.View
import app.feature.webview.WebViewFragment
import app.pairing.chat.di.ChatListFragment
import app.request.MainTabs
import app.request.inject.RequestFragment
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.revenue.RevenueFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/** The main shell registers the push token, issues the chat token, switches its four tabs (the revenue tab among them) and shows the unread badge. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun registersThePushAndChatTokensAndBottomTabsSwitchPagesAndTheBadgeFollowsTheUnreadCount() {
        val owner = Host.signIn(server)
        // Opened through the launcher, which keeps the host's token for the requests Main makes at once.
        val main = MainTabs.open().get()
        Host.settle { owner.deviceTokens.isNotEmpty() && owner.chatToken != null }
        assertEquals(setOf("ANDROID" to Host.PUSH_TOKEN), owner.deviceTokens)
        assertNotNull("chat token issued", owner.chatToken)
        assertEquals(owner.chatToken, Host.application.accountPref.get().chatTokenResult.get().blockingGet().getOrNull()?.token)
        // The pager resumes only the page shown.
        fun resumed() = main.supportFragmentManager.fragments.filter { it.isResumed }.map { it.javaClass }
        for ((tab, page) in listOf(R.id.message_button to ChatListFragment::class.java, R.id.income_button to RevenueFragment::class.java,
            R.id.setting_button to WebViewFragment::class.java, R.id.request_button to RequestFragment::class.java)) {
            MainTabs.tap(main.findViewById(tab))
            Host.settle { resumed() == listOf(page) }
            assertEquals(listOf(page), resumed())
        }
        val badge = main.findViewById<View>(R.id.unread_count)
        assertEquals(View.GONE, badge.visibility)
        // The count a chat push fetches from the server (PushTest) is kept here.
        Host.application.accountPref.get().unreadMessageCount.set(3L)
        Host.settle { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)
    }
}
