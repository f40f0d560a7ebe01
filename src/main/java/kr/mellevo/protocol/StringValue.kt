/*
 * Single-field parcelable wrapper around a String, handled by Moshi through StringValueJsonAdapter
 * and by kotlinx.serialization.
 */
package kr.mellevo.protocol

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class StringValue(
  val value: String) : Parcelable
