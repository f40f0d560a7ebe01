/*
 * Pairs a start and an end value as two non-null strings, convertible to JSON and passable between
 * Android components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class RecommendedInterval(
    /**
     * @Description: 이용시작 예정시각
     */
    val start: String,
    /**
     * @Description: 이용종료 예정시각
     */
    val end: String
) : Parcelable
