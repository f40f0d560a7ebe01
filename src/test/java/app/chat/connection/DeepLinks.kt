package app.chat.connection

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.OwnerApiServer
import start.Host

/** Opens links as the phone does, through the launcher activity, for the tests of the screens they lead to. */
object DeepLinks {
    private var shared: OwnerApiServer? = null

    /**
     * One server stand-in for the test JVM, left running: AppConfig keeps the DeveloperPref of the first application
     * it met, so the endpoint saved first stays the app's endpoint in later tests. Later tests register the host
     * account type again, as Host.serve does.
     */
    fun serve(): OwnerApiServer = shared?.also {
        shadowOf(AccountManager.get(Host.application)).addAuthenticator(Host.ACCOUNT_TYPE)
    } ?: Host.serve().also { shared = it }

    /** Starts RootActivity with [link] and returns the intents it starts, in their order. */
    fun open(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(Host.application, RootActivity::class.java)
        Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        settle { shadowOf(Host.application).peekNextStartedActivity() != null }
        return generateSequence { shadowOf(Host.application).nextStartedActivity }.toList().reversed()
    }

    /** Runs the main looper, giving background Rx work time, until [done] (at most 5 s). */
    fun settle(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }
}
