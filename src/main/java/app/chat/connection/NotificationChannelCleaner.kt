/*
 * On Android O and later, deletes every notification channel whose id is not a ChannelType id and
 * then creates the MESSAGE channel. Setup therefore leaves only known channels plus the message
 * channel.
 */
package app.chat.connection

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.RemoteException
import app.chat.ui.DebugErrorHandler
import app.notification.channel.ChannelType

class NotificationChannelCleaner(
    private val context: Context,
    private val logErrorFunctions: DebugErrorHandler
) {

    fun setup() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
        val channel = ChannelType.MESSAGE.setting.create(context)
        val allChatChannelIds = ChannelType.values().map { it.setting.id }

        // Remove every channel that is not one of the known channel types
        notificationManager.notificationChannels
            .filter { allChatChannelIds.contains(it.id).not() }
            .forEach {
                // A RemoteException is logged per channel, so one failed delete does not stop the
                // others.
                try {
                    notificationManager.deleteNotificationChannel(it.id)
                } catch (e: RemoteException) {
                    logErrorFunctions.onError(e)
                }
            }

        notificationManager.createNotificationChannel(channel)
    }
}
