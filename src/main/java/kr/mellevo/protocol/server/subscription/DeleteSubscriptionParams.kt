/*
 * Holds the required subscriptionId string for deleting a subscription, and can be parcelled and
 * serialized as JSON.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class DeleteSubscriptionParams(
    val subscriptionId: String
) : Parcelable
