package kr.mellevo.pairing.owner.feature.launch

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.notification.channel.ChannelType
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity
import kr.mellevo.pairing.owner.feature.launch.hold.HoldActivity
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity
import kr.mellevo.pairing.owner.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Host

/** The process start, the launch routing by LaunchState, the hold screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val server = Host.serve()
    private val application = Host.application

    @After
    fun stop() = server.stop()

    /** Opens the launcher activity and returns the screen it routes to. */
    private fun route(): String? {
        Robolectric.buildActivity(RootActivity::class.java, application.packageManager.getLaunchIntentForPackage(application.packageName)).setup()
        Host.settle { shadowOf(application).peekNextStartedActivity() != null }
        return shadowOf(application).nextStartedActivity?.component?.className
    }

    @Test
    fun processStartBuildsTheGraphAndMakesTheMessageChannel() {
        assertEquals(listOf(ChannelType.MESSAGE.setting.id),
            application.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id })
    }

    @Test
    fun agreedOwnerGoesToMain() {
        Host.signIn(server, agreed = true)
        assertEquals(MainActivity::class.java.name, route())
    }

    @Test
    fun ownerWhosePreferenceNeedsTermsGoesToTerms() {
        Host.signIn(server, agreed = false)
        assertEquals(TermsActivity::class.java.name, route())
    }

    @Test
    fun pendingHeavyStepGoesToHeavyMigrationBeforeAskingTheServer() {
        application.devicePref.get().migratedCode.set(49)
        server.stop()
        assertEquals(HeavyMigrationActivity::class.java.name, route())
    }

    @Test
    fun unreachableServerGoesToHold() {
        Host.signIn(server, agreed = true)
        server.stop()
        assertEquals(HoldActivity::class.java.name, route())
    }

    @Test
    fun holdShowsTheServiceErrorAndDismissingFinishes() {
        val hold = Robolectric.buildActivity(HoldActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(application.getString(R.string.alert_common_service_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle { hold.isFinishing }
        assertTrue(hold.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hold).resultCode)
    }
}
