/*
 * Holds an optional time range per weekday, null by default, and is set up for JSON through Moshi
 * or kotlinx.serialization and for passing in an Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.LocalTimeRange

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class WeeklyServiceHours(
  val monday: LocalTimeRange? = null,
  val tuesday: LocalTimeRange? = null,
  val wednesday: LocalTimeRange? = null,
  val thursday: LocalTimeRange? = null,
  val friday: LocalTimeRange? = null,
  val saturday: LocalTimeRange? = null,
  val sunday: LocalTimeRange? = null,
) : Parcelable
