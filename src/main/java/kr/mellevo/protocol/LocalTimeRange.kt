/*
 * Holds a time range as two unparsed strings, start and end, usable with kotlinx serialization,
 * Parcelable and Moshi.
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
data class LocalTimeRange(
    val start: String,
    val end: String,
) : Parcelable
