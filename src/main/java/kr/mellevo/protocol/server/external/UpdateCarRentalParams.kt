/*
 * Request that names a car rental by id, with an optional interval and itinerary block that both
 * default to null when left out.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class UpdateCarRentalParams(
  val carRentalId: String,
  val interval: Interval? = null,
  val block: Itinerary.Block? = null
) : Parcelable
