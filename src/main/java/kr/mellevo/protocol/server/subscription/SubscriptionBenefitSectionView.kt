/*
 * Holds one subscription benefit section (a title, an optional subtitle, a detail URL and an
 * optional list of benefits) that can be parcelled and serialized as JSON.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SubscriptionBenefitSectionView(
    val title: String,
    val subTitle: StringValue? = null,
    val detailUrl: String,
    val benefits: List<SubscriptionBenefitView>? = null
) : Parcelable
