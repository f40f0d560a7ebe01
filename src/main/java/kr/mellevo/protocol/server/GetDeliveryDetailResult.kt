/*
 * Carries a delivery state and an optional list of delivery details, and can be serialized as JSON
 * or passed between Android components as a parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class GetDeliveryDetailResult(
    val deliveryState: DeliveryState,
    val deliveryDetails: List<DeliveryDetail>? = null
) : Parcelable
