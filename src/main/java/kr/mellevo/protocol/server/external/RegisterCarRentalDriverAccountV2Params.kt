/*
 * Bundles a required carRentalId with an optional driver, fellowDriver and additionalDrivers list
 * that default to null, serializable through kotlinx, Moshi and Android Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class RegisterCarRentalDriverAccountV2Params(
    val carRentalId: String,
    val driver: DriverId? = null,
    val fellowDriver: DriverId? = null,
    val additionalDrivers: List<DriverId>? = null
) : Parcelable
