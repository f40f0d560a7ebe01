/*
 * Carries an analytics event name and an optional parameter list through kotlinx serialization,
 * Moshi and Android parcels; params is null when omitted.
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
data class AnalyticsLogParams(
    val event: String,
    val params: List<AnalyticsParam>? = null,
) : Parcelable
