/*
 * Starts WebViewActivity with the given start arguments, guarded by the activity's
 * isEnableRequestActivity flag, then runs the opening transition.
 */
package app.chatroom.rx

import android.content.Intent
import kotlin.reflect.jvm.jvmName
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

class WebViewLauncher(
    val activity: ChatRoomActivity,
) : (WebViewActivity.StartArgs) -> Unit {

    override fun invoke(args: WebViewActivity.StartArgs) {
        val activity = this.activity.activity

        // compareAndSet atomically flips the flag from true to false, so repeated calls start
        // nothing until the flag is set back to true.
        if (activity.isEnableRequestActivity.compareAndSet(true, false)) {
            val intent = Intent(activity.context, WebViewActivity::class.java)
            with(activity.intentExtractor) {
                // The extra's key is the StartArgs qualified class name, or its JVM name when that
                // is null, followed by a fixed suffix.
                putToStartIntent(intent, (WebViewActivity.StartArgs::class.qualifiedName ?: WebViewActivity.StartArgs::class.jvmName) + "<start-intent-args>", args, WebViewActivity.StartArgs::class)
            }

            activity.startActivity(intent)
        }

        // Runs on every call, whether or not an activity was started.
        activity.OpeningTransitions().asScene()
    }
}
