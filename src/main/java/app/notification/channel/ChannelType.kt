/*
 * Lists notification channel types, each tied to a NotificationChannelSetting; MESSAGE is the only
 * entry.
 */
package app.notification.channel

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat

import kr.mellevo.common.feature.notification.model.NotificationChannelSetting
import kr.mellevo.pairing.owner.R

enum class ChannelType(val setting: NotificationChannelSetting) {
    /**
     * High importance, with lights, vibration using the shared pattern, and a badge; the lock
     * screen keeps its default visibility and the channel has no group.
     */
    MESSAGE(
        NotificationChannelSetting(
            id = "owner_channel_message_190813",
            channelName = R.string.aos_only_notification_channel_name_message,
            importance = NotificationManagerCompat.IMPORTANCE_HIGH,
            enableLight = true,
            lightColorResId = R.color.white,
            vibrationPattern = VibrationPatterns.vibrationPatterns,
            enableVibration = true,
            showBadge = true,
            lockScreenVisibility = NotificationManager.VISIBILITY_NO_OVERRIDE,
            groupId = null
        )
    )
}
