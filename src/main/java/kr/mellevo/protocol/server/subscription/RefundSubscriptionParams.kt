/*
 * Holds the single subscription identifier for a refund request, passable through Parcels, Moshi
 * JSON and kotlinx serialization.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class RefundSubscriptionParams(
  val subscriptionId: String,
) : Parcelable
