package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Guest

/**
 * Starts the app as its host phone would, for a person to look at: `mvn -B test -Dtest=Start -Dstart.case=CASE`
 * (none, terms, agreed, offline, heavy, link with -Dstart.link=...). Prints each screen the app opens
 * and writes its picture to target/start/. Not a test: it checks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Start {
    private val case = System.getProperty("start.case", "agreed")
    private val server = Host.serve()
    private val application = Host.application
    private val out = File("target/start").apply { mkdirs() }
    private var shots = 0

    @After
    fun stop() = server.stop()

    @Test
    fun start() {
        println("start.case=$case, server ${server.baseUrl}")
        if (case == "offline") server.stop()
        if (case != "none") {
            val owner = Host.signIn(server, agreed = case != "terms")
            if (case == "agreed" || case == "link") seed(owner)
        }
        // A pending heavy step: the migrated version is below the heavy ClearCookiesTask (toVersion 50).
        if (case == "heavy") application.devicePref.get().migratedCode.set(49)

        // What the phone's launcher or a tapped link starts.
        val launch = if (case == "link") {
            Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("start.link", "mellevo-pairing-owner://settings")))
                .setPackage(application.packageName).apply { component = resolveActivity(application.packageManager) }
        } else {
            application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        }
        println("launch: $launch")

        // Follows the screens the app starts; a finished screen gives its result to the one that started it.
        val stack = mutableListOf(open(launch) to launch)
        repeat(12) {
            settle(stack.last().first)
            show(stack.last().first)
            val next = shadowOf(application).nextStartedActivity
            val (top, intent) = stack.last()
            when {
                next != null -> stack += open(next) to next
                top.isFinishing && stack.size > 1 -> {
                    stack.removeAt(stack.size - 1)
                    shadowOf(stack.last().first).receiveResult(intent, shadowOf(top).resultCode, shadowOf(top).resultIntent)
                }
                else -> return
            }
        }
    }

    private fun seed(owner: server.Owner) {
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        val car = server.state.addCar(owner, "Avante", "12가3456")
        val guests = listOf(
            Guest("guest-1", "Lee Guest", "010-2222-3333", "lee@example.com"),
            Guest("guest-2", "Park Guest", "010-4444-5555", "park@example.com"),
        )
        val requested = server.state.addReservation(car, guests[0], "Weekend trip", now + day, now + 3 * day)
        val approved = server.state.addReservation(car, guests[1], "Airport", now + 5 * day, now + 6 * day, state = "APPROVED", paymentState = "PAID")
        server.state.addReservation(car, guests[0], "Commute", now - day, now + day / 2, state = "DRIVING", paymentState = "PAID")
        server.state.addMessage(server.state.addChannel(requested), "Can I pick the car up at 9?", fromGuest = true)
        server.state.addMessage(server.state.addChannel(approved), "Thank you!", fromGuest = false)
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Runs the main looper, giving background Rx work time, until the screen starts another or finishes (at most 5 s). */
    private fun settle(activity: Activity) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (shadowOf(application).peekNextStartedActivity() != null || activity.isFinishing) return
            Thread.sleep(100)
        }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(activity.window.decorView)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, "$case-${++shots}-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }

    private fun texts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
