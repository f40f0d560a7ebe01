/*
 * Configures a message notification on top of PairingNotification. It auto-cancels only when the
 * notification has a uri, shows the full message through BigTextStyle, and uses the title as
 * ticker text.
 */
package app.notification.builder

import android.content.Context
import android.os.Bundle

import androidx.core.app.NotificationCompat

import kr.mellevo.common.feature.notification.model.NotificationChannelSetting
import kr.mellevo.common.feature.notification.model.NotificationDto

class MessageNotification(
    context: Context,
    channelSetting: NotificationChannelSetting,
    notification: NotificationDto,
    extra: Bundle?
) : PairingNotification(context, channelSetting, notification, extra) {

    override fun isAutoCancel(): Boolean = notification.uri != null

    override fun style(): NotificationCompat.Style = NotificationCompat.BigTextStyle().bigText(notification.message)

    override fun ticker(): String? = notification.title
}
