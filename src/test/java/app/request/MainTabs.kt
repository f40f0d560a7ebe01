/*
 * Gives the UI tests a common way to reach MainActivity and tap its views. open runs the package's
 * launcher activity, checks that it started MainActivity, finishes it, and sets up MainActivity
 * from that same intent. The optional hook runs before MainActivity is created. tap waits on both
 * the real clock and the main looper's clock before clicking, then runs whatever the click posted.
 */
package app.request

import android.os.Looper
import android.view.View
import java.time.Duration
import kr.mellevo.pairing.owner.feature.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.Host

/** Opens MainActivity as the phone does: the launcher activity first, then the screen it starts. */
object MainTabs {
    fun open(beforeMain: () -> Unit = {}): ActivityController<MainActivity> {
        val application = Host.application
        // This is the manifest's launcher intent. The !! fails if the package declares none.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        // The launcher class is loaded by its name from the intent, so the test does not depend on
        // which activity it is.
        val root = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup()
        Host.settle(100) { shadowOf(application).peekNextStartedActivity() != null }
        val next = shadowOf(application).nextStartedActivity
        // Fails with the intent that was started if the launcher routed anywhere else.
        check(next?.component?.className == MainActivity::class.java.name) { "The launcher started $next" }
        root.get().finish()
        // Runs before MainActivity exists, so settings such as a scheduler handler already apply
        // to its first load.
        beforeMain()
        // Building MainActivity from the launcher's own intent keeps any extras the routing added.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * Taps [view] as a person does, not at once after it shows: the app drops taps within 300 ms of a view's binding
     * and holds back a new page for 300 ms after the last (Rx timers, on the real clock).
     */
    fun tap(view: View) {
        // Rx timers run on the real clock, so the thread sleeps for real. idleFor also moves the
        // looper's clock past 300 ms for work posted there.
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // performClick returns false when the view has no click listener, so a view that takes no
        // taps fails the test here.
        check(view.performClick()) { "$view takes no taps" }
        // Runs the work the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
