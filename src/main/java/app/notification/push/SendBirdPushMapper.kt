/*
 * Recognizes SendBird pushes by their data key and maps them to a PushMessage on the MESSAGE
 * channel. from deserializes the payload, drops pushes meant for other users, and fills a
 * NotificationDto from the sender name, alert text and channel url.
 */
package app.notification.push

import app.notification.channel.ChannelType
import app.push.PushProvider
import app.serialization.Serializer
import app.webview.ui.WebUrls

import kr.mellevo.common.feature.notification.model.NotificationDto
import kr.mellevo.common.feature.push.model.PushMessage
import kr.mellevo.common.feature.push.model.SendBirdPush

object SendBirdPushMapper {

    fun isSendBirdPush(data: Map<String, String>): Boolean {
        return data.containsKey("sendbird")
    }

    // Returns null unless the push is addressed to the given chat user
    fun from(data: Map<String, String>, chatUserId: String, badgeCount: Long, biSerializer: Serializer): PushMessage? {
        val push = biSerializer.deserialize<SendBirdPush>(data["sendbird"], SendBirdPush::class.java)
        // A null payload makes the left side null, which never equals chatUserId, so that push is
        // dropped too; past this check push is non-null.
        if (push?.recipient?.id != chatUserId) {
            return null
        }
        val id = push.message_id.toString()
        val title = push.sender?.name ?: ""
        val message = push.push_alert ?: ""
        val uri = push.channel?.channel_url?.let { WebUrls.toChatDeepLink(it) }

        // Every SendBird push gets the same notificationId, which PairingNotification also uses as
        // its PendingIntent request code.
        return NotificationDto(
            id = id,
            title = title,
            message = message,
            uri = uri,
            notificationId = 65541,
            vibrationPattern = ChannelType.MESSAGE.setting.vibrationPattern,
            number = badgeCount.toString(),
            flags = 1.toString(),
            pushType = PushProvider.SEND_BIRD
        ).run {
            PushMessage(this, channelSettings = ChannelType.MESSAGE.setting)
        }
    }
}
