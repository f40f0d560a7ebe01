/*
 * Request body for previewing a car rental edit: a required rental id and an optional interval
 * defaulting to null, usable with Moshi, kotlinx.serialization and Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class PreviewEditCarRentalParams(
    val interval: Interval? = null,

    // 대여 id
    val carRentalId: String
) : Parcelable
