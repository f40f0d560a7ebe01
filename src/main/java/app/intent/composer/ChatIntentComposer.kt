/*
 * Builds the intents for opening a chat channel: first MainActivity set to the chat page, then
 * ChatRoomActivity for channelId. The main intent comes first because super.createIntents calls
 * the overridden createMainIntent, and the chat room intent is appended after it. If channelId is
 * empty or building the chat intent throws, the error is logged and sent to Crashlytics, and only
 * the main intent is returned.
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

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.main.MainActivity

class ChatIntentComposer(
    private val intentExtractor: BundleExtras,
    private val channelId: String
) : BaseIntentComposer() {

    override fun createIntents(context: Context): List<Intent> {
        val mainIntents = super.createIntents(context)

        return try {
            // An empty channelId throws IllegalArgumentException here, which lands in the catch
            // below.
            require(channelId.isNotEmpty()) { "channelId is empty. ChatIntentComposer.createIntents()" }

            val startIntent = Intent(context, ChatRoomActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .also {
                    val args = ChatRoomActivity.SchemeArgs(channelId)
                    // The key is the args class's qualified name plus a suffix, falling back to
                    // the JVM name when qualifiedName is null, as it is for local or anonymous
                    // classes.
                    intentExtractor.putToStartIntent(it, "${ChatRoomActivity.SchemeArgs::class.qualifiedName ?: ChatRoomActivity.SchemeArgs::class.jvmName}<scheme-intent-args>", args, ChatRoomActivity.SchemeArgs::class)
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
            val args = MainActivity.SchemeArgs(MainPage.CHAT)
            intentExtractor.putToStartIntent(this, "${MainActivity.SchemeArgs::class.qualifiedName ?: MainActivity.SchemeArgs::class.jvmName}<scheme-intent-args>", args, MainActivity.SchemeArgs::class)
        }
    }
}
