/*
 * Holds a subscription benefit view: an icon URL and an optional list of benefit items, with
 * parcel, Moshi and kotlinx.serialization support.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionBenefitView(
    val iconUrl: String,
    val items: List<SubscriptionBenefitItem>? = null
) : Parcelable
