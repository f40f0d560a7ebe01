/*
 * Pairs a required token string with a Long expireAt; Moshi generates its JSON adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartKeySession(
    val smartKeyToken: String,
    val expireAt: Long
)
