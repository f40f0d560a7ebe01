/*
 * Holds a channel's custom type, name and URL, each of which may be null.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonClass
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SendBirdChannel (
    val custom_type: String?,
    val name: String?,
    val channel_url: String?
)
