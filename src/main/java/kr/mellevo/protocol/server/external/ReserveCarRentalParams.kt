/*
 * Carries the parameters for reserving a car: a required car id plus an optional interval and tag
 * that default to null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class ReserveCarRentalParams(
  val carId: String,
  val interval: Interval? = null,
  val tag: StringValue? = null
): Parcelable
