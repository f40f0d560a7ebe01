/*
 * Holds an optional TadaDriverInsurance that defaults to null, made passable as a Parcelable and
 * serializable through kotlinx serialization and Moshi.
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
data class CancelTadaDriverInsuranceResult(
    val driverInsurance: TadaDriverInsurance? = null
) : Parcelable
