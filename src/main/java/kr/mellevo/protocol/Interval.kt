/*
 * Declares Interval, a pair of Long endpoints that can be parceled, serialized with
 * kotlinx.serialization and read or written by Moshi.
 */
package kr.mellevo.protocol

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class Interval(
  val startAt: Long,
  val endAt: Long
) : Parcelable
