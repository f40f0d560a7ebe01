/*
 * Carries a subscription id as a request parameter that can go through kotlinx serialization,
 * Moshi's generated adapter and Android Parcel.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class GetSubscriptionBenefitViewParams(
    val subscriptionId: String
) : Parcelable
