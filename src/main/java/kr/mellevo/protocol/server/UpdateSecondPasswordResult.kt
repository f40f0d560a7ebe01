/*
 * Result type with no fields that Moshi and kotlinx serialization can encode and that Android can
 * pass as a Parcelable.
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
class UpdateSecondPasswordResult(

): Parcelable
