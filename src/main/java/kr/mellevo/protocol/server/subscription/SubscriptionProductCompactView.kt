/*
 * Holds a subscription product's id, name, benefit title and optional benefit descriptions, which
 * default to null. It can be written as JSON, through kotlinx serialization, or as an Android
 * Parcel.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class SubscriptionProductCompactView(
    val productId: String,
    val name: String,
    val benefitTitle: String,
    val benefitDescriptions: List<String>? = null,
): Parcelable
