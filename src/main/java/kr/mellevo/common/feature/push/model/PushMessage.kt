/*
 * Holds one push message: an optional notification body and delay time, plus channel settings,
 * which are always required.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonClass
import kr.mellevo.common.feature.notification.model.NotificationChannelSetting
import kr.mellevo.common.feature.notification.model.NotificationDto

@JsonClass(generateAdapter = true)
data class PushMessage (
    val notificationDto: NotificationDto? = null,
    val delayTime: Long? = null,
    val channelSettings: NotificationChannelSetting
)
