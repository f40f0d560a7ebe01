/*
 * Pairs a photo URL with its CarWashState, so it can be sent as an Android parcel or serialized
 * with kotlinx.serialization or Moshi.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
public data class CarWashPhoto(
    val url: String,
    val state: CarWashState,
) : Parcelable
