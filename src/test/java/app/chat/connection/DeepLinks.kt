/*
 * Gives tests a one-call way to play a link through RootActivity under Robolectric and collect, in
 * start order, the activities that result.
 */
package app.chat.connection

import android.content.Intent
import android.net.Uri
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.Host

/** Opens links as the phone does, through the launcher activity, for the tests of the screens they lead to. */
object DeepLinks {
    /** Starts RootActivity with [link] and returns the intents it starts, in their order. */
    fun open(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(Host.application, RootActivity::class.java)
        // setup() runs the activity through create, start and resume, which is where the link gets
        // handled.
        Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        // Waits until RootActivity has started at least one activity.
        Host.settle { shadowOf(Host.application).peekNextStartedActivity() != null }
        // nextStartedActivity removes intents newest first until none are left, so the list is
        // reversed into start order. Draining also clears the queue for the next call.
        return generateSequence { shadowOf(Host.application).nextStartedActivity }.toList().reversed()
    }
}
