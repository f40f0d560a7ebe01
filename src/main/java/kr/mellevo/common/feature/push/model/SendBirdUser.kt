/*
 * Holds one user as a data class of three nullable strings named after their snake_case JSON keys.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonClass
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SendBirdUser(
    val profile_url: String?,
    val name: String?,
    val id: String?
)
