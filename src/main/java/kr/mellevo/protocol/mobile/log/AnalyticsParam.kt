/*
 * A key/value pair of strings that Moshi, kotlinx.serialization and Android parceling can all
 * convert, with its members kept by ProGuard.
 */
package kr.mellevo.protocol.mobile.log

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class AnalyticsParam(
    val key: String,
    val value: String
) : Parcelable
