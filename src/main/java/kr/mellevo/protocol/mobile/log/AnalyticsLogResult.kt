/*
 * An empty result type with no fields, so every instance holds the same data and serializes to an
 * empty object.
 */
package kr.mellevo.protocol.mobile.log

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
class AnalyticsLogResult : Parcelable
