/*
 * Holds one coordinate with longitude before latitude in the constructor, usable with kotlinx
 * serialization, Parcelable and Moshi.
 */
package kr.mellevo.protocol

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class Location(val lng: Double, val lat: Double) : Parcelable
