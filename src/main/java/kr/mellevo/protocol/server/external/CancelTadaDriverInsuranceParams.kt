/*
 * Holds a single required driverInsuranceId string and makes it passable as a Parcelable and
 * serializable through kotlinx serialization and Moshi JSON.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class CancelTadaDriverInsuranceParams(val driverInsuranceId: String) : Parcelable
