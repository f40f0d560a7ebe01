/*
 * Wraps a single Long value so it can be serialized, carried as JSON and passed as an Android
 * Parcelable.
 */
package kr.mellevo.protocol

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
@KeepClassMembers
data class Timestamp(
    val value: Long,
) : Parcelable
