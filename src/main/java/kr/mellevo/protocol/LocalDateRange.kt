/*
 * Declares a data class holding two strings, start and end, that can be parceled and serialized
 * with kotlinx.serialization and Moshi.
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
data class LocalDateRange(
  val start: String,
  val end: String
) : Parcelable
