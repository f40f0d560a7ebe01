/*
 * Result wrapper holding an optional list of banner ads, null by default, serializable through
 * Moshi, kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetBannerAdsResult(
    val bannerAds: List<BannerAd>? = null,
) : Parcelable
