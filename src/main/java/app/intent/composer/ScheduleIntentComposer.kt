/*
 * Builds the intents for a car's schedule: MainActivity opened on the settings page, with
 * DatePickerActivity for carId on top. createIntents gets the main intent through the overridden
 * createMainIntent and appends the date picker intent. If carId is empty or anything throws while
 * the picker intent is built, the error is logged and recorded in Crashlytics, and only the main
 * intent is returned.
 */
package app.intent.composer

import android.content.Context
import android.content.Intent

import app.bundle.BundleExtras
import app.logging.logError

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import kr.mellevo.pairing.owner.feature.main.MainPage

import kotlin.reflect.jvm.jvmName

import kr.mellevo.pairing.owner.feature.date.DatePickerActivity
import kr.mellevo.pairing.owner.feature.main.MainActivity

class ScheduleIntentComposer(
    private val intentExtractor: BundleExtras,
    private val carId: String
) : BaseIntentComposer() {

    override fun createIntents(context: Context): List<Intent> {
        val mainIntents = super.createIntents(context)

        return try {
            // An empty carId fails here with IllegalArgumentException, so the result falls back to
            // a single intent.
            require(carId.isNotEmpty()) { "carId is empty. ScheduleIntentComposer.createIntents()" }

            val startIntent = Intent(context, DatePickerActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .also {
                    val args = DatePickerActivity.StartArgs(carId)
                    // StartArgs use the start-intent suffix, unlike the scheme suffix used for
                    // MainActivity's SchemeArgs.
                    intentExtractor.putToStartIntent(it, "${DatePickerActivity.StartArgs::class.qualifiedName ?: DatePickerActivity.StartArgs::class.jvmName}<start-intent-args>", args, DatePickerActivity.StartArgs::class)
                }

            mainIntents + startIntent
        } catch (e: Exception) {
            e.logError(this)
            Firebase.crashlytics.recordException(e)
            mainIntents
        }
    }

    override fun createMainIntent(context: Context): Intent {
        val mainIntent = super.createMainIntent(context)
        return mainIntent.apply {
            val args = MainActivity.SchemeArgs(MainPage.SETTING)
            intentExtractor.putToStartIntent(this, "${MainActivity.SchemeArgs::class.qualifiedName ?: MainActivity.SchemeArgs::class.jvmName}<scheme-intent-args>", args, MainActivity.SchemeArgs::class)
        }
    }
}
