/*
 * Holds the same banner fields as BannerAd plus a required integer order, and only texts may be
 * omitted from JSON.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerAdWithOrder(

    @Json(name = "id")
    val id: String,

    @Json(name = "imageUrl")
    val imageUrl: String,

    @Json(name = "link")
    val link: String,

    @Json(name = "texts")
    val texts: List<BannerText>? = null,

    @Json(name = "order")
    val order: Int,
)
