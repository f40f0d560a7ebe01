/*
 * Fieldless refund reply that can still cross Parcel, Moshi JSON and kotlinx serialization
 * boundaries.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
class RefundSubscriptionResult : Parcelable
