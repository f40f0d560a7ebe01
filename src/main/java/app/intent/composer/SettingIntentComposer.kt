/*
 * Builds the app intent list as a single MainActivity intent whose SchemeArgs select the settings
 * page.
 */
package app.intent.composer

import android.content.Context
import android.content.Intent

import app.bundle.BundleExtras

import kr.mellevo.pairing.owner.feature.main.MainPage

import kotlin.reflect.jvm.jvmName

import kr.mellevo.pairing.owner.feature.main.MainActivity

class SettingIntentComposer(
    private val intentExtractor: BundleExtras
) : BaseIntentComposer() {

    override fun createMainIntent(context: Context): Intent {
        val mainIntent = super.createMainIntent(context)
        return mainIntent.apply {
            val args = MainActivity.SchemeArgs(MainPage.SETTING)
            // The key joins the class's qualified name, or its JVM name when that is null, with
            // the scheme suffix.
            intentExtractor.putToStartIntent(this, "${MainActivity.SchemeArgs::class.qualifiedName ?: MainActivity.SchemeArgs::class.jvmName}<scheme-intent-args>", args, MainActivity.SchemeArgs::class)
        }
    }
}
