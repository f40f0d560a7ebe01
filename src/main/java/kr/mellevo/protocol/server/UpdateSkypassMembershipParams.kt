/*
 * Request body holding one required skypassNumber string, encodable by Moshi or kotlinx
 * serialization and passable as an Android Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class UpdateSkypassMembershipParams(
  val skypassNumber: String,
) : Parcelable
