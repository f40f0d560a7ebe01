/*
 * Holds one required rental id string, convertible through Moshi, kotlinx.serialization and
 * Android parcels, with members kept from shrinking.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class CancelCarRentalParams(
    val carRentalId: String,
) : Parcelable
