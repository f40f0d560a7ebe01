/*
 * Holds the rental id sent when returning a car, usable with Moshi, kotlinx.serialization and
 * Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class ReturnCarRentalParams(val carRentalId: String) : Parcelable
