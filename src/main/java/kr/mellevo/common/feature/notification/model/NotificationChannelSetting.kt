/*
 * Holds a notification channel configuration that can be read from JSON through Moshi and turned
 * into an Android NotificationChannel. channelName and lightColorResId are resource ids, resolved
 * against the given Context only when create is called.
 */
package kr.mellevo.common.feature.notification.model

import android.app.NotificationChannel
import android.content.Context
import app.bundle.getColorCompat
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChannelSetting(
    val channelName: Int,
    val id: String,
    val importance: Int,
    val enableLight: Boolean,
    val lightColorResId: Int,
    val vibrationPattern: List<Long>?,
    val enableVibration: Boolean,
    val showBadge: Boolean,
    val lockScreenVisibility: Int,
    val groupId: String?
) {
    fun create(context: Context): NotificationChannel = NotificationChannel(id, context.getString(channelName), importance).apply {
        enableLights(enableLight)
        lightColor = context.getColorCompat(lightColorResId, true)
        // The qualified this reads this class's list, because inside apply the bare name would
        // mean the channel's own property; a null list sets no pattern.
        vibrationPattern = this@NotificationChannelSetting.vibrationPattern?.toLongArray()
        enableVibration(enableVibration)
        setShowBadge(showBadge)
        lockscreenVisibility = lockScreenVisibility
        group = groupId
    }
}
