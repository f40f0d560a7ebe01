/*
 * Holds an optional CarRental that defaults to null, convertible through Moshi,
 * kotlinx.serialization and Android parcels.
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
data class CancelCarRentalResult(
    val carRental: CarRental? = null,
) : Parcelable
