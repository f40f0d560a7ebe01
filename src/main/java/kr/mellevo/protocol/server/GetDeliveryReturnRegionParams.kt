/*
 * Wraps an optional Location, null by default, in a type that can be parcelled or serialized with
 * Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Location

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class GetDeliveryReturnRegionParams(
    val location: Location? = null
) : Parcelable
