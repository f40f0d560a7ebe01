/*
 * Checks that the light migration pass moves the stored migrated code across light steps only, and
 * that the heavy migration screen finishes the rest. The test seeds the code through the device
 * preference and runs the light pass synchronously. It then starts the heavy screen and waits for
 * it to finish with RESULT_OK.
 */
package kr.mellevo.pairing.owner.basement

import android.app.Activity
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host

/** The light migration stops before a heavy step, which the heavy screen runs. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private val application = Host.application
    private val migratedCode = application.devicePref.get().migratedCode

    @Test
    fun lightRunsLightStepsOnlyAndTheHeavyScreenRunsTheRestAndReturns() {
        migratedCode.set(60)
        application.versionMigrator.runLightSync()
        assertEquals(72, migratedCode.get().blockingGet())
        // From 60 the light pass reaches 72, but from 49 it leaves the code at 49. The step after
        // 49 is therefore heavy, and the heavy screen is what carries the code on to 72.
        migratedCode.set(49)
        application.versionMigrator.runLightSync()
        assertEquals(49, migratedCode.get().blockingGet())

        val heavy = Robolectric.buildActivity(HeavyMigrationActivity::class.java).setup().get()
        Host.settle { heavy.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(heavy).resultCode)
        assertEquals(72, migratedCode.get().blockingGet())
    }
}
