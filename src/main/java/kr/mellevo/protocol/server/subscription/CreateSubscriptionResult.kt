/*
 * Holds what creating a subscription returns: an optional subscription view and a required welcome
 * message.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * If subscription is omitted it stays null, while welcomeMessage has no default.
 */
@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class CreateSubscriptionResult(
    val subscription: SubscriptionView? = null,
    val welcomeMessage: String
) : Parcelable
