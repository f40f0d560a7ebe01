/*
 * Wraps one optional subscriptionId, which defaults to null, in a data class that Moshi,
 * kotlinx.serialization and Android Parcelable can all carry.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetSubscriptionViewParams(
    /**
     * 定期订阅ID
     */
    val subscriptionId: StringValue? = null
) : Parcelable
