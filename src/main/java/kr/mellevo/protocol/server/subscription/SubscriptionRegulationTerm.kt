/*
 * One subscription regulation term with a required title and optional descriptions and url, usable
 * with Moshi JSON, kotlinx serialization and Android parcels.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kr.mellevo.protocol.StringValue

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class SubscriptionRegulationTerm(
    val title: String,
    val descriptions: List<String>? = null,
    val url: StringValue? = null,
) : Parcelable
