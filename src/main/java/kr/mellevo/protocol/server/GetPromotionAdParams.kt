/*
 * Request parameters with no properties, exchanged as an empty JSON object and passed between
 * components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
class GetPromotionAdParams : Parcelable
