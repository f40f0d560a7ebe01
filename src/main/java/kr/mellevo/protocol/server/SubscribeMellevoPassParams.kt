/*
 * Holds one productId string, convertible to and from JSON by Moshi or kotlinx.serialization and
 * passable through Android Parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class SubscribeMellevoPassParams(
    val productId: String
) : Parcelable
