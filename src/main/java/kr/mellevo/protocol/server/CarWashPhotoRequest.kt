/*
 * Identifies an uploaded car wash photo by its file key and CarWashPhotoType, and can be parceled
 * or serialized with kotlinx.serialization or Moshi.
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
public data class CarWashPhotoRequest(
    val fileKey: String,
    val photoType: CarWashPhotoType,
) : Parcelable
