/*
 * Builds the intents for a deep link shown in WebViewActivity: the base MainActivity intent,
 * unchanged because createMainIntent is not overridden, followed by a WebViewActivity intent
 * carrying url. If url is empty or anything throws while that intent is built, the error is logged
 * and sent to Crashlytics, and only the main intent is returned.
 */
package app.intent.composer

import android.content.Context
import android.content.Intent

import app.bundle.BundleExtras
import app.logging.logError

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import kotlin.reflect.jvm.jvmName

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * WebViewActivity 로 라우팅해야 하는 딥링크 처리용.
 */
class WebViewIntentComposer(
    private val intentExtractor: BundleExtras,
    private val url: String
) : BaseIntentComposer() {

    override fun createIntents(context: Context): List<Intent> {
        val mainIntents = super.createIntents(context)

        return try {
            require(url.isNotEmpty()) { "url is empty. WebViewIntentComposer.createIntents()" }

            // Unlike the other start intents, this one adds no CLEAR_TOP flag.
            val startIntent = Intent(context, WebViewActivity::class.java).also {
                val args = WebViewActivity.StartArgs(url)
                intentExtractor.putToStartIntent(it, "${WebViewActivity.StartArgs::class.qualifiedName ?: WebViewActivity.StartArgs::class.jvmName}<start-intent-args>", args, WebViewActivity.StartArgs::class)
            }

            mainIntents + startIntent
        } catch (e: Exception) {
            e.logError(this)
            Firebase.crashlytics.recordException(e)
            mainIntents
        }
    }
}
