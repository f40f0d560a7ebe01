/*
 * Holds an optional interval and an optional list of unavailable intervals, both defaulting to
 * null, serializable as JSON or as an Android parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class Timeline(
    val interval: Interval? = null,
    val unavailableIntervals: List<Interval>? = null
) : Parcelable
