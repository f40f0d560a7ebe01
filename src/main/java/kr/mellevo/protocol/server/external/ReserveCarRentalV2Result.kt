/*
 * Wraps one optional CarRental that defaults to null, and is set up for Moshi,
 * kotlinx.serialization and Android Parcel use.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ReserveCarRentalV2Result(
    val carRental: CarRental? = null
) : Parcelable {
    companion object
}
