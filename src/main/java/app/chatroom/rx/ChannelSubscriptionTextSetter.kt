/*
 * Kotlin callback that writes each received string into the activity's channelSubscription view
 * through its binding.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class ChannelSubscriptionTextSetter(private val activity: ChatRoomActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        activity.binding.channelSubscription.text = text
    }
}
