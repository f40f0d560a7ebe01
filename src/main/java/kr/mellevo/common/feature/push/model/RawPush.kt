package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonClass

/**
 * time has no default, yet an absent key still yields null.
 */
@JsonClass(generateAdapter = true)
data class RawPush (
    val data: Map<String, String>,
    val time: Long?
)
