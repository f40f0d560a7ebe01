/*
 * Wraps an optional list of ordered banner ads, which is null when absent.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListOfBannerAdWithOrder(val bannerAds: List<BannerAdWithOrder>? = null)
