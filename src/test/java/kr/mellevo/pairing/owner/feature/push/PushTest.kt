package kr.mellevo.pairing.owner.feature.push

import android.accounts.AccountManager
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import kr.mellevo.pairing.owner.di.DaggerAppComponent
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Guest
import server.Owner
import start.Host

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val server = Host.serve()
    private val application = Host.application
    private val graph = application.appComponent as DaggerAppComponent
    private val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val service by lazy { Robolectric.buildService(OwnerFirebaseMessagingService::class.java).create().get() }

    @After
    fun stop() {
        Host.settle(steps = 10)
        server.stop()
    }

    /** A chat with two unread guest messages; the host's token is peeked and the chat token issued, as at sign-in. */
    private fun chat(owner: Owner): server.Channel {
        val now = System.currentTimeMillis()
        val car = server.state.addCar(owner, "Avante", "12가3456")
        val guest = Guest("guest-1", "Lee Guest", "010-2222-3333", "lee@example.com")
        val channel = server.state.addChannel(server.state.addReservation(car, guest, "Weekend trip", now + 86_400_000, now + 3 * 86_400_000))
        server.state.addMessage(channel, "Hello", fromGuest = true)
        server.state.addMessage(channel, "Can I pick the car up at 9?", fromGuest = true)
        application.accountPref.get().chatTokenResult.clear()
        application.accountPref.get().getOrPeekAuthToken(true)
            .flatMap { graph.sendBirdControllerProvider.get().issueTokenSilently() }
            .subscribe({}, {})
        Host.settle { application.accountPref.get().chatTokenResult.get().blockingGet().isDefined }
        return channel
    }

    /** A chat push as the chat service sends it through FCM. */
    private fun chatPush(recipient: String, channelId: String) = RemoteMessage.Builder("$recipient@fcm")
        .addData(
            "sendbird",
            """{"message_id":7,"push_alert":"Can I pick the car up at 9?","sender":{"id":"guest-1","name":"Lee Guest"},""" +
                """"recipient":{"id":"$recipient","name":"Owner Kim"},"channel":{"channel_url":"$channelId"}}""",
        )
        .build()

    @Test(timeout = 120_000)
    fun newTokenIsRegisteredAndAChatPushOpensTheRoom() {
        val owner = Host.signIn(server)
        Host.pushToken = "fcm-1"
        service.onNewToken("fcm-1")
        Host.settle { owner.deviceTokens.isNotEmpty() }
        assertEquals(setOf("ANDROID" to "fcm-1"), owner.deviceTokens)

        val channel = chat(owner)
        // A push for another chat user is dropped, and the next push still comes through.
        service.onMessageReceived(chatPush("someone-else", channel.id))
        Host.settle(steps = 5)
        service.onMessageReceived(chatPush(owner.id, channel.id))
        Host.settle { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("owner_channel_message_190813", notification.channelId)
        assertEquals(2, notification.number)
        assertEquals(2L, application.accountPref.get().unreadMessageCount.get().blockingGet())
        assertEquals("Lee Guest", notification.extras.getString("android.title"))

        // Tapping it: the link goes to the launcher's link filter, which routes to the room.
        var next: Intent? = shadowOf(notification.contentIntent).savedIntent
        var opened: Activity? = null
        while (opened !is ChatRoomActivity && next != null) {
            val activity = next.resolveActivity(application.packageManager).className
            opened = Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity::class.java), next).setup().get()
            Host.settle { shadowOf(application).peekNextStartedActivity() != null }
            next = shadowOf(application).nextStartedActivity
        }
        assertEquals(channel.id, (opened as ChatRoomActivity).viewModel.channelId.first().blockingGet().getOrNull())
    }

    @Test(timeout = 60_000)
    fun aNewTokenIsRegisteredAtMostOnceInTenSeconds() {
        val owner = Host.signIn(server)
        Host.pushToken = "fcm-1"
        service.onNewToken("fcm-1")
        Host.settle { owner.deviceTokens.isNotEmpty() }
        val registered = System.currentTimeMillis()

        Host.pushToken = "fcm-2"
        service.onNewToken("fcm-2")
        Host.settle(steps = 20)
        assertEquals(setOf("ANDROID" to "fcm-1"), owner.deviceTokens)

        Thread.sleep(maxOf(0, registered + 10_000 - System.currentTimeMillis()))
        service.onNewToken("fcm-2")
        Host.settle { owner.deviceTokens.size == 2 }
        assertEquals(setOf("ANDROID" to "fcm-1", "ANDROID" to "fcm-2"), owner.deviceTokens)
    }

    @Test(timeout = 120_000)
    fun aChatPushShowsNothingWithoutSignInOrWithAnExpiredChatToken() {
        val owner = Host.signIn(server)
        val channel = chat(owner)
        // The host app signs the owner out: its token is gone, the chat token is still valid.
        AccountManager.get(application).invalidateAuthToken(Host.ACCOUNT_TYPE, "host-token")
        service.onMessageReceived(chatPush(owner.id, channel.id))
        Host.settle(steps = 20)
        assertTrue(notifications.allNotifications.isEmpty())

        // Signed in again, with a chat token that has expired.
        AccountManager.get(application).setAuthToken(AccountManager.get(application).accounts.single(), "pairing.owner", "host-token")
        server.state.chatTokenLifetime = -60_000
        chat(owner)
        service.onMessageReceived(chatPush(owner.id, channel.id))
        Host.settle(steps = 20)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
