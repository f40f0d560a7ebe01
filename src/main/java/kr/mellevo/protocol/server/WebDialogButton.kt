/*
 * Immutable pair of button text and link, made serializable to JSON and passable between Android
 * components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class WebDialogButton(
  val text: String,
  val link: String
) : Parcelable
