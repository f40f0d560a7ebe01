/*
 * Request parameters for banner ads: a required banner type and an optional business profile id
 * that defaults to null, serializable through Moshi, kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetBannerAdsParams(
    val bannerType: BannerType,
    val bizProfileId: StringValue? = null,
) : Parcelable
