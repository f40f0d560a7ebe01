/*
 * Tests that links in the app's custom scheme turn into the right ordered list of activity
 * intents, checked in two ways: from the raw link through DeepLinks.open, and form by form through
 * the router's intent composer. Each test instance starts its own server, builds a RootViewModel
 * injected with the application's component, and reaches the router through that root. The server
 * is stopped after every test. describe reduces each intent to a "screen argument" string by
 * reading the intent's typed extras back through the same root's intent extractor, so the
 * assertions compare plain string lists.
 */
package app.chat.connection

import android.content.Intent
import android.net.Uri
import app.bundle.ContextSupplier
import kotlin.reflect.KClass
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel
import kr.mellevo.pairing.owner.feature.main.MainActivity
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Guest
import start.Host

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh server, and
     * stop shuts it down afterwards.
     */
    private val server = Host.serve()
    private val app = Host.application
    private val root = app.appComponent.let { component ->
        RootViewModel().apply { onInject(component, ContextSupplier { app }) }
    }
    /**
     * As a getter, this calls the controller's get() again on every access instead of keeping the
     * first result.
     */
    private val router get() = root.deepLinkController.get()

    @After
    fun stop() = server.stop()

    @Test
    fun aLinkOpensMainThenTheScreenItNames() {
        val owner = Host.signIn(server)
        val car = server.state.addCar(owner, "Avante", "12가3456")
        val now = System.currentTimeMillis()
        // The reservation runs one day from now: 86_400_000 ms is 24 × 60 × 60 × 1000.
        val reservation = server.state.addReservation(car, Guest("guest-1", "Lee", "010", "lee@example.com"), "Trip", now, now + 86_400_000)
        val channel = server.state.addChannel(reservation)

        // The order matters: Main opens first on its CHAT page, then the chat room named by the
        // link's channelId.
        assertEquals(
            listOf("MainActivity CHAT", "ChatRoomActivity ${channel.id}"),
            DeepLinks.open("mellevo-pairing-owner://chat-channels/detail?channelId=${channel.id}").map(::describe),
        )
    }

    @Test
    fun anUnknownLinkLaunchesAsTheLauncherDoes() {
        Host.signIn(server)
        // An unrecognised path gives no error; it falls back to a single MainActivity intent with
        // no page.
        assertEquals(listOf("MainActivity null"), DeepLinks.open("mellevo-pairing-owner://unknown/path?id=1").map(::describe))
    }

    @Test
    fun anExternalLinkWithoutItsUrlLaunchesAsTheLauncherDoes() {
        Host.signIn(server)
        // open-url/external without a url parameter is handled the same way as an unknown path.
        assertEquals(listOf("MainActivity null"), DeepLinks.open("mellevo-pairing-owner://open-url/external").map(::describe))
    }

    @Test
    fun eachFormComposesItsScreensAndOthersNone() {
        // A null value means the router produced no composer for that form, for example
        // reservations/detail without reservationId, or an internal url whose host is not the test
        // server.
        val expected = mapOf(
            "cs/notices?noticeId=7" to listOf("MainActivity null", "WebViewActivity /cs%2Fnotices%2F7"),
            "cs/notices" to listOf("MainActivity null", "WebViewActivity /cs%2Fnotice"),
            "cs/faq?faqId=3" to listOf("MainActivity null", "WebViewActivity /faq%2F3"),
            "cs" to listOf("MainActivity null", "WebViewActivity /cs"),
            "reservations/detail?reservationId=r-1" to listOf("MainActivity null", "WebViewActivity /owner%2Freservations%2Fr-1"),
            "reservations/detail" to null,
            "open-url/external?url=https://example.com/a" to listOf("android.intent.action.VIEW https://example.com/a"),
            "open-url/internal?url=${server.baseUrl}/a?b=1&c=2" to listOf("MainActivity null", "WebViewActivity /a?b=1&c=2"),
            "open-url/internal?url=https://example.com/a?b=1&c=2" to null,
            "chat-channels/detail?channelId=c-1" to listOf("MainActivity CHAT", "ChatRoomActivity c-1"),
            "chat-channels" to listOf("MainActivity CHAT"),
            "open-schedule?carId=car-1" to listOf("MainActivity SETTING", "DatePickerActivity car-1"),
            "open-schedule" to null,
            "settings" to listOf("MainActivity SETTING"),
            "unknown/detail?channelId=c-1" to null,
        )
        // blockingGet waits for the router's answer, and getOrNull turns "no composer" into null,
        // so each form maps either to its described intents or to null.
        val composed = expected.mapValues { (form, _) ->
            router.createIntentComposer(Uri.parse("mellevo-pairing-owner://$form")).blockingGet()
                .getOrNull()?.createIntents(app)?.map(::describe)
        }
        assertEquals(expected, composed)
    }

    private fun describe(intent: Intent): String {
        // Extras are looked up under the key "<qualified class name><kind-intent-args>", for
        // example with kind "scheme" or "start".
        fun <T : Any> arg(type: KClass<T>, kind: String): T? =
            root.intentExtractor.extractStartIntent(intent, "${type.qualifiedName}<$kind-intent-args>", type)
        // Intents with no component class, such as the external VIEW intent, fall through to the
        // else branch and are described by their action and data.
        return when (intent.component?.className) {
            MainActivity::class.java.name -> "MainActivity ${arg(MainActivity.SchemeArgs::class, "scheme")?.page}"
            ChatRoomActivity::class.java.name -> "ChatRoomActivity ${arg(ChatRoomActivity.SchemeArgs::class, "scheme")?.channelId}"
            DatePickerActivity::class.java.name -> "DatePickerActivity ${arg(DatePickerActivity.StartArgs::class, "start")?.carId}"
            WebViewActivity::class.java.name -> "WebViewActivity ${arg(WebViewActivity.StartArgs::class, "start")?.url?.replace(Regex("^http://127.0.0.1:[0-9]+"), "")}"
            else -> "${intent.action} ${intent.data}"
        }
    }
}
