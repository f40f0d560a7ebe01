/*
 * Holds one notification's fields, all nullable except the integer notificationId, and is read and
 * written by NotificationDtoJsonAdapter. Ten string fields default to null, while vibrationPattern
 * and pushType have no default.
 */
package kr.mellevo.common.feature.notification.model

import app.push.PushProvider
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationDto(
    public val id: String? = null,
    public val title: String? = null,
    public val message: String? = null,
    public val uri: String? = null,
    public val imgUrl: String? = null,
    public val notificationId: Int,
    public val defaults: String? = null,
    public val vibrationPattern: List<Long>?,
    public val number: String? = null,
    public val flags: String? = null,
    public val priority: String? = null,
    public val hashKey: String? = null,
    public val pushType: PushProvider?,
)
