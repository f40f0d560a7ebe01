/*
 * Holds one subscription benefit entry with a required title and an optional subTitle and tag that
 * default to null. It can be read by Moshi, by kotlinx serialization and as a Parcelable.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true) @Serializable @Parcelize @KeepClassMembers
data class SubscriptionBenefitItem(
    val title: String,
    val subTitle: StringValue? = null,
    val tag: StringValue? = null,
) : Parcelable
