/*
 * Holds one push payload as a data class whose property names match its snake_case JSON keys.
 * Every property is nullable, so any key may be absent.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonClass
import proguard.annotation.KeepClassMembers

/**
 * Because generateAdapter is set, Moshi uses SendBirdPushJsonAdapter for this type, and
 * KeepClassMembers stops ProGuard from renaming the properties.
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SendBirdPush(
    val data: String?,
    val custom_type: String?,
    val channel: SendBirdChannel?,
    val created_at: Long?,
    val message_id: Long?,
    val push_alert: String?,
    val message: String?,
    val type: String?,
    val unread_message_count: Int?,
    val audience_type: String?,
    val sender: SendBirdUser?,
    val push_sound: String?,
    val recipient: SendBirdUser?,
    val category: String?,
    val channel_type: String?,
    val app_id: String?
)
