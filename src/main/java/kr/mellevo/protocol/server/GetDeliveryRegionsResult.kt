/*
 * Holds the server's delivery region list, which may be absent and defaults to null, together with
 * a required expiresAt stamp.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class GetDeliveryRegionsResult(
    val regions: List<DeliveryRegion>? = null,
    val expiresAt: Long
) : Parcelable
