package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.main.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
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
            // Robolectric hands the started intents back last first; they open in the order the app started them.
            val started = generateSequence { shadowOf(application).nextStartedActivity }.toList().asReversed()
            val (top, intent) = stack.last()
            when {
                started.isNotEmpty() -> started.forEach { next ->
                    if (next.component == null) println("== to the system: $next") else stack += open(next) to next
                }
                top.isFinishing && stack.size > 1 -> {
                    stack.removeAt(stack.size - 1)
                    shadowOf(stack.last().first).receiveResult(intent, shadowOf(top).resultCode, shadowOf(top).resultIntent)
                }
                else -> return tabs(top)
            }
        }
    }

    /** On Main, taps each of the four bottom tabs in turn and shows the page it brings. */
    private fun tabs(main: Activity) {
        if (main !is MainActivity || case != "agreed") return
        for (tab in listOf(R.id.request_button, R.id.message_button, R.id.income_button, R.id.setting_button)) {
            main.findViewById<View>(tab).performClick()
            settle(main)
            show(main)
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
            .ownerPoint = 45000
        server.state.addChange(requested, "CREATE_REQUEST", requested.startAt, requested.endAt, now + 25 * 60_000)
        server.state.addMessage(server.state.addChannel(requested), "Can I pick the car up at 9?", fromGuest = true)
        server.state.addMessage(server.state.addChannel(approved), "Thank you!", fromGuest = false)
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Until the screen starts another or finishes. */
    private fun settle(activity: Activity) = Host.settle { shadowOf(application).peekNextStartedActivity() != null || activity.isFinishing }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        val view = activity.window.decorView
        texts(view)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        if (dialog != null) println("   -- dialog").also { texts(dialog) }
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File(out, "$case-${++shots}-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }

    private fun texts(view: View) {
        if (view is TextView && view.isShown && view.getGlobalVisibleRect(Rect()) && view.text.isNotBlank()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
