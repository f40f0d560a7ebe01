/*
 * Wraps a single Float so it can be passed as a Parcelable and serialized through Moshi or
 * kotlinx.serialization.
 */
package kr.mellevo.protocol

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
data class FloatValue(
    val value: Float,
) : Parcelable
