/*
 * Defines a data class that holds one optional CarRental, defaulting to null, and can be
 * serialized by kotlinx, Moshi and Android Parcel.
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
data class RegisterCarRentalDriverAccountResult(
    val carRental: CarRental? = null
) : Parcelable
