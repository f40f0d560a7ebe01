/*
 * Holds a required title and optional descriptions that default to null, set up for kotlinx
 * serialization, a Moshi generated adapter and Android parcels.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class SubscriptionProductBenefitView(
    val title: String,
    val descriptions: List<String>? = null
) : Parcelable
