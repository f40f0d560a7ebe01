/*
 * Starts ChatRoomActivity from a chat list row with the given start arguments, then runs the
 * fragment's transition request.
 */
package app.pairing.chat.di

import android.content.Intent
import kotlin.reflect.jvm.jvmName
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class StartChatRoomAction(
    val owner: ChatListFragment.ChatChannelViewHolder,
) : (ChatRoomActivity.StartArgs) -> Unit {

    override fun invoke(args: ChatRoomActivity.StartArgs) {
        val fragment = owner.outer.fragment

        // compareAndSet runs first and clears the flag atomically. The fragment must also be
        // attached, and the flag stays cleared when isAdded is false.
        if (fragment.isEnableRequestActivity.compareAndSet(true, false) && fragment.fragment.isAdded) {
            val intent = Intent(fragment.context, ChatRoomActivity::class.java)
            with(fragment.intentExtractor) {
                // The extra's key is the StartArgs qualified class name, or its JVM name when that
                // is null, followed by a fixed suffix.
                putToStartIntent(intent, (ChatRoomActivity.StartArgs::class.qualifiedName ?: ChatRoomActivity.StartArgs::class.jvmName) + "<start-intent-args>", args, ChatRoomActivity.StartArgs::class)
            }

            fragment.startActivity(intent)
        }

        // Runs on every call, whether or not an activity was started.
        fragment.TransitionRequest().asScene()
    }
}
