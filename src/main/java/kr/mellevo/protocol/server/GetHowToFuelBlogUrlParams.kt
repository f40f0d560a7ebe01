/*
 * Holds one car id string as a value object that can be put in an Android Parcel and read or
 * written as JSON.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetHowToFuelBlogUrlParams(
    val carId: String,
) : Parcelable
